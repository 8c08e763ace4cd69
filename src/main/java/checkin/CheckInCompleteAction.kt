package checkin

import adapter.BaseViewHolder
import adapter.ItemAdapter
import analytics.EventName
import analytics.EventParam
import android.view.View
import callbacks.ListCallbacks
import channel.EventBus
import com.zenvovia.now.R
import com.zenvovia.now.data.RefreshSign
import com.zenvovia.now.data.SignBean
import app.popup.SignInRewardDialog
import app.firebase.Analytics
import span.createSpan

/**
 * Runs after a successful check-in: reports it, marks the item as signed, updates the
 * header text and list item, shows the reward dialog and, on the rewards page, asks for a refresh.
 */
class CheckInCompleteAction(
    private val fragment: CheckInFragment,
    private val bean: SignBean,
    private val adapter: ItemAdapter,
    private val holder: BaseViewHolder
) {
    suspend fun run() {
        with(fragment) {
            Analytics.report(
                EventName.REWARDS_PAGE_ACTION, EventParam.PAGE to pageSource,
                EventParam.ACTION to "click_checkin",
                EventParam.TASK to "checkin"
            )
            Analytics.report(EventName.REWARDS_RESULT, EventParam.COMPLETE to "checkin")
            // State 2 marks the bean as signed, and it is set before notifyItemChanged so the
            // rebound item shows it.
            bean.state = 2
            // The day count fills the string, and then the same digits are styled with
            // signDaySpan.
            binding.label.text = getString(
                R.string.you_have_signed_in_for_1_day_in_total,
                bean.day.toString()
            ).createSpan(bean.day.toString(), ListCallbacks.signDaySpan)
            binding.btnCheckIn.visibility = View.GONE
            adapter.notifyItemChanged(holder.layoutPosition)
            SignInRewardDialog(requireContext(), bean.signValue).show()
            // A RefreshSign is posted only when pageSource is "rewards_page"; from other sources
            // nothing is posted.
            if (pageSource == "rewards_page") EventBus.post(
                RefreshSign()
            )
        }
    }
}
