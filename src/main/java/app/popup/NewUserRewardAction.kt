/*
 * Lambda for the new-user reward pop whose action code decides how the single argument is read.
 * Action 0 treats it as the tapped View, logs the click and asks AdShowHelper for an ad, handing
 * it a not-ready toast and a RewardClaimAction of kind 4. Any other action treats the argument as
 * a Boolean result and, if the pop allows ads, renders a native ad into the pop's container.
 */
package app.popup

import app.util2.DeferredAction as RewardClaimAction
import ads.AdShowHelper
import scene.AdScene
import analytics.TrackEvent
import analytics.TrackParam
import android.app.Activity
import android.view.View
import com.zenvovia.now.page.pop.NewUserRewardPop
import tracking.EventTracker
class NewUserRewardAction(val pop: NewUserRewardPop, val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> { // get click
                // The cast throws if a non-View is passed with action 0.
                val v = p1 as View
                EventTracker.track(
                    TrackEvent.REWARD_POPUP_ACTION,
                    TrackParam.TYPE to "newuser_popup",
                    TrackParam.ACTION to "click_get"
                )
                // The view's context must be an Activity, or this cast throws.
                AdShowHelper.showBestAd(
                    v.context as Activity,
                    "new_user_reward",
                    AdScene.PRIMARY,
                    NotReadyToastAction(v, 0),
                    AdScene.SECONDARY,
                    { RewardClaimAction(4, pop, v)() }
                )
            }
            else -> {
                // With a non-zero action the argument must be a Boolean, or this cast throws.
                val result = p1 as Boolean
                if (pop.canShowAd()) {
                    val container = pop.nativeContainer
                    // Both a container and a true result are needed. A null container leaves
                    // nothing to render into, and a false result skips the ad.
                    if (container != null && result) {
                        AdShowHelper.showNativeAdDefault(container, "new_user_reward")
                    }
                }
            }
        }
    }
}
