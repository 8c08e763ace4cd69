/*
 * Handles the two buttons of the overlay-permission reminder pop. Action 0 logs click_close and
 * dismisses. Any other action logs click_yes, requests SYSTEM_ALERT_WINDOW, schedules a follow-up
 * task and dismisses.
 */
package app.popup

import analytics.TrackEvent
import analytics.TrackParam
import android.os.Handler
import android.os.Looper
import android.view.View
import app.main.PermissionResultHandler
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.page.pop.ReminderPop
import tracking.EventTracker
class ReminderPopClickListener(val pop: ReminderPop, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                EventTracker.track(
                    TrackEvent.DIALOG_OUT_PERMISSIONS_POPUP,
                    TrackParam.ACTION to "click_close"
                )
                pop.dismiss()
            }
            else -> {
                EventTracker.track(
                    TrackEvent.DIALOG_OUT_PERMISSIONS_POPUP,
                    TrackParam.ACTION to "click_yes"
                )
                // The flag is raised before the request starts, so it is already true while the
                // request runs. Results go to PermissionResultHandler kind 1.
                DramaNowApp.isRequestingPermission = true
                request.PermissionRequester(pop.context).addPermission(android.Manifest.permission.SYSTEM_ALERT_WINDOW).request(
                    PermissionResultHandler(1)
                )
                // The follow-up runs 200 ms later on the main looper, after the dismiss call below
                // has already happened.
                Handler(Looper.getMainLooper()).postDelayed(
                    androidx.activity.d_2(pop, 25), 200L
                )
                pop.dismiss()
            }
        }
    }
}
