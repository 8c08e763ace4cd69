package checkin

import android.os.Handler
import android.os.Looper
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import toast.ToastUtils

/**
 * Reward ad callback: kind 0 tells the user the ad is not ready yet,
 * other kinds only read the application instance.
 */
class RewardAdCallback(
    private val fragment: CheckInFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Kind 0 shows the not-ready toast, and any other kind shows nothing to the user.
        when (kind) {
            0 -> {
                ToastUtils.show(
                    fragment.getString(R.string.reward_ad_is_not_ready_yet),
                    0,
                    Handler(Looper.getMainLooper())
                )
            }
            else -> {
                DramaNowApp.instance
                // The watch-ad task's ad was watched: count it and show the task's new state.
                RewardsStore.count("watch_ad")
                fragment.viewModel.refresh()
            }
        }
    }
}
