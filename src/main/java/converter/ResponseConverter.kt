package converter

import com.drake.net.exception.ServerResponseException
import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.Type

/** Turns a response body into [type] (JSON through Gson); a non-2xx response is a failure. */
open class ResponseConverter {
    open fun convert(type: Type, response: Response): Any? {
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) throw ServerResponseException(response, body)
        return Gson().fromJson<Any?>(body, type)
    }
}
