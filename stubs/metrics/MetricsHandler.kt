// Stand-in for the AppLog SDK's metrics reporter (internals of com.bytedance.applog): a message per metric, filled
// from the engine's field source, goes to its handler; nothing is uploaded.
package metrics

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class MetricsMessageImpl {
    val fields = HashMap<String, Any?>()
    var params: JSONObject? = null
}

class MetricsHandler(val engine: Engine, val handler: Handler = Handler(Looper.getMainLooper())) {
    class Engine(val fieldSource: Map<String, Any?>) { val fieldFiller = FieldFiller() }

    class FieldFiller { fun fill(source: Map<String, Any?>, msg: MetricsMessageImpl) = msg.fields.putAll(source) }
}
