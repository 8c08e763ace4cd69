/*
 * Handles each new sign-in list by showing the total signed days, starting today's sign-in if the
 * list has a day in state 1, and passing the list to the day grid's adapter.
 */
package checkin

import com.drake.brv.utils.models
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.binding.RewardsBinding
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.SignBean
import scope.scopeLife
import text.highlightEx

class SignListObserver(val fragment: RewardsFragment) :
    (List<SignBean>) -> Unit {
    override fun invoke(list: List<SignBean>) {
        var signedDay = 0
        // The count is the day of the last state-2 entry in list order, not the number of such
        // entries: days 1 and 2 signed and day 3 in state 1 gives 2.
        list.forEach {
            if (it.state == 2) {
                signedDay = it.day
            }
        }
        (fragment.binding as RewardsBinding).tvSignedDays.text =
            fragment.getString(R.string.you_have_signed_in_for_1_day_in_total, "$signedDay").highlightEx("$signedDay"){ ContextCompat.getColor(DramaNowApp.instance, R.color.text_highlight) }

        val todaySign = list.find { it.state == 1 }
        if (todaySign != null) {
            // The sign-in coroutine is cancelled at ON_DESTROY.
            fragment.scopeLife(Lifecycle.Event.ON_DESTROY) {
                signInCoroutine(todaySign, fragment)
            }
        }

        (fragment.binding as RewardsBinding).recyclerSign.models = list

    }
}
