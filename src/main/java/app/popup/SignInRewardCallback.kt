package app.popup

import android.app.Dialog
import channel.EventBus
import checkin.RewardsStore
import com.zenvovia.now.data.RefreshSign

/**
 * The sign-in reward dialog's rewarded-ad callbacks. Kind 0 (reward earned): today's extra
 * sign-in coins are credited once and the rewards pages refresh. Kind 1 (ad closed): the dialog
 * closes.
 */
class SignInRewardCallback(private val dialog: Dialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            if (RewardsStore.claimExtra()) EventBus.post(RefreshSign())
        } else if (dialog.isShowing) dialog.dismiss()
    }
}
