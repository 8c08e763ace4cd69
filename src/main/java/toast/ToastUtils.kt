package toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** The app's toast helper: shows [text] on the main looper (duration 0 short, 1 long); empty text shows nothing. */
object ToastUtils {
    @JvmStatic
    @JvmOverloads
    fun show(text: CharSequence?, duration: Int = 0, handler: Handler = Handler(Looper.getMainLooper())) {
        if (text.isNullOrEmpty()) return
        handler.post { Toast.makeText(application(), text, if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show() }
    }

    /** The running application, so callers need not pass a context. */
    private fun application(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}

fun String?.showToast() = ToastUtils.show(this)
