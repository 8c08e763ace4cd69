package mainthread

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main looper. */
object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}
