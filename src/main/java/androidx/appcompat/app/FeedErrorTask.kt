package androidx.appcompat.app

import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.page.base.BaseActivity
import toast.ToastUtils

/**
 * The app's own deferred task. Kind 22: a feed request failed; the error is
 * shown and [target]'s loading state is cleared.
 */
class FeedErrorTask(private val kind: Int, private val info: Any?, private val target: Any?) : Runnable {
    override fun run() {
        if (kind == 22) {
            val error = info as PSSDK.ErrorInfo?
            ToastUtils.show("${error?.code} ${error?.msg}", 0, Handler(Looper.getMainLooper()))
            (target as BaseActivity<*>).setLoading(false)
        }
    }
}
