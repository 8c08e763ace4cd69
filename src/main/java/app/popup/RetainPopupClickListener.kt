/*
 * Routes a retain-popup tap by actionId: 0 logs a go click and shows an exit-scene ad, 1 only
 * closes the popup, and every other value logs an exit click, closes the popup and finishes its
 * activity.
 */
package app.popup

import android.view.View
import ads.AdShowHelper
import analytics.EventName
import analytics.EventParam
import app.firebase.Analytics
import com.zenvovia.now.page.pop.RewardRetainPop
import scene.AdScene

class RetainPopupClickListener(
    private val popup: RewardRetainPop,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                Analytics.track(EventName.RETAIN_POPUPS_ACTION, Pair(EventParam.ACTION, "click_go"))
                // The popup's context must be an Activity or this cast throws ClassCastException.
                // The popup stays open until the helper runs the trailing lambda.
                AdShowHelper.showBestAd(popup.context as android.app.Activity, "exit_app", AdScene.EXIT_APP) {
                    popup.dismiss()
                }
            }
            1 -> {
                popup.dismiss()
            }
            else -> {
                Analytics.track(EventName.RETAIN_POPUPS_ACTION, Pair(EventParam.ACTION, "click_exit"))
                popup.dismiss()
                (popup.context as? android.app.Activity)?.finish()
            }
        }
    }
}
