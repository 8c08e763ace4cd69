package app.page.handlers

import channel.EventBus
import com.zenvovia.now.data.VideoPlayControlEvent
import razerdp.basepopup.BasePopupWindow

/**
 * Closed-ad callback of the unlock popups (kind 8: UnlockTipsPop, 10: AdUnlockPop): the popup
 * closes and the player, paused for the ad, plays again.
 */
class UnlockPopCallback(private val pop: BasePopupWindow, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (pop.isShowing) pop.dismiss()
        EventBus.post(VideoPlayControlEvent(true))
    }
}
