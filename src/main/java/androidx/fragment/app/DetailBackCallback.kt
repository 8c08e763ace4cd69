package androidx.fragment.app

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.zenvovia.now.page.video.VideoDetailActivity

/** Back on the detail pages: kind 2 leaves the player through finishWithResult, kind 3 closes the page. */
class DetailBackCallback(val activity: Activity, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            2 -> (activity as VideoDetailActivity).finishWithResult()
            else -> activity.finish()
        }
    }
}
