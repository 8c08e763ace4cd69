/*
 * Completes today's check-in on screen. It logs the result and sets the entry's state to 2. It
 * records the sign-in through RewardsStore.signShown and shows today's day as the total. It then
 * redraws the grid item at day − 1 (day 3 is item 2) and opens the reward dialog with the entry's
 * signValue.
 */
package checkin

import com.drake.brv.utils.bindingAdapter
import analytics.EventParam.COMPLETE
import analytics.EventName
import androidx.core.content.ContextCompat
import app.binding.RewardsBinding
import app.firebase.Analytics
import channel.EventBus
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.RefreshSign
import com.zenvovia.now.data.SignBean
import app.popup.SignInRewardDialog
import text.highlightEx

suspend fun signInCoroutine(todaySign: SignBean, fragment: RewardsFragment) {
    Analytics.logEvent(EventName.REWARDS_RESULT, Pair(COMPLETE, "checkin"))
    // The state changes in place on the bean the adapter holds, so the redraw shows the new state
    // without a reload.
    todaySign.state = 2
    RewardsStore.signShown()
    (fragment.binding as RewardsBinding)
        .tvSignedDays.text =
        fragment.getString(R.string.you_have_signed_in_for_1_day_in_total, "${todaySign.day}")
            .highlightEx("${todaySign.day}") { ContextCompat.getColor(DramaNowApp.instance, R.color.text_highlight) }

    (fragment.binding as RewardsBinding).recyclerSign.bindingAdapter.notifyItemChanged(todaySign.day - 1)
    // The dialog needs the fragment's context, so this must run while the fragment is attached.
    SignInRewardDialog(fragment.requireContext(), todaySign.signValue).show()
    // Only the page copy posts RefreshSign, so the tab copy, which is listening, reloads its list.
    if (fragment.pageSource == "rewards_page") {
        EventBus.post(RefreshSign())
    }
}
