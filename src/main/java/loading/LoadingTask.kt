package loading

import android.view.Gravity
import com.zenvovia.now.page.base.BaseActivity

/** Posted by BaseActivity.setLoading: kind 1 shows the loading popup over the page, kind 0 hides it. */
class LoadingTask(val activity: BaseActivity<*>, val kind: Int) : Runnable {
    override fun run() {
        val popup = activity.loadingDialog ?: return
        if (kind == 1) {
            if (!popup.isShowing && !activity.isFinishing) {
                popup.showAtLocation(activity.binding.root, Gravity.CENTER, 0, 0)
            }
        } else if (popup.isShowing) {
            popup.dismiss()
        }
    }
}
