// Stand-in for the Toaster library's default strategy (com.hjq.toast ToastStrategy; not served), under the
// name the copy uses: shows a request through the app's toast helper; HANDLER and token order the posts.
package app.util3

import android.os.Handler
import android.os.Looper

open class ToastStrategy : w9.ToastConfig {
    val token = Any()

    open fun show(params: ToastParams) = toast.ToastUtils.show(params.text, params.duration, HANDLER)

    companion object {
        @JvmField val HANDLER = Handler(Looper.getMainLooper())
    }
}
