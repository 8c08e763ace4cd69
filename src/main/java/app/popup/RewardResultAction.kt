/*
 * Runs one outcome of the sign-in reward dialog's extra-ad flow, chosen by step. Step 0 shows a
 * toast saying the rewarded ad is not ready yet. Any other value turns the dialog into a success
 * view and posts the extra-reward event.
 */
package app.popup

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics.EventName
import analytics.EventParam
import app.firebase.Analytics
import com.zenvovia.now.R
import com.zenvovia.now.data.ReceiveAutoSignExtraEvent
import channel.EventBus
import toast.ToastUtils

class RewardResultAction(
    private val popup: SignInRewardDialog,
    private val step: Int
) : () -> Unit {

    override fun invoke() {
        when (step) {
            0 -> {
                val text = popup.context.getString(R.string.reward_ad_is_not_ready_yet)
                ToastUtils.show(text, 0, Handler(Looper.getMainLooper()))
            }
            else -> {
                Analytics.track(EventName.POPUP_SHOW, Pair(EventParam.SHOW, "extra_ad_popup"))
                popup.findViewById<TextView>(R.id.tvTitle).text =
                    popup.context.getString(R.string.get_coins_success)
                popup.findViewById<TextView>(R.id.tvCoins).text =
                    popup.context.getString(R.string.add_coins, popup.extraText)
                // tvGet is lateinit and SignInRewardDialog assigns it in onCreate, so invoking
                // this before the dialog is created throws UninitializedPropertyAccessException.
                popup.tvGet.visibility = View.VISIBLE
                popup.findViewById<View>(R.id.tvRewardCoins).visibility = View.GONE
                EventBus.post(ReceiveAutoSignExtraEvent())
            }
        }
    }
}
