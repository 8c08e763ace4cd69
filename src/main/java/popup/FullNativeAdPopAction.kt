package popup

import android.app.Activity
import com.zenvovia.now.DramaNowApp

/** Main screen's reaction to its state: a failed feed (true) is requested again while the page lives. */
class FullNativeAdPopAction(val activity: Activity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(failed: Any?) {
        if (failed == true && !activity.isFinishing) {
            DramaNowApp.loadHomeData()
        }
    }
}
