package popuplog

import android.util.Log

/** The popup library's logger: level 1 debug, 2 info, 3 warning, 4 error, others verbose. */
object PopupLogger {
    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        when (level) {
            1 -> Log.d(tag, message)
            2 -> Log.i(tag, message)
            3 -> Log.w(tag, message)
            4 -> Log.e(tag, message)
            else -> Log.v(tag, message)
        }
    }
}
