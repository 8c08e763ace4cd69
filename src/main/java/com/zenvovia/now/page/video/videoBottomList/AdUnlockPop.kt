/*
 * A bottom popup over VideoDetailActivity that slides up and lets the user close it or unlock.
 * Closing posts an UnlockTipsEvent on the event bus, and unlocking passes the click on to
 * LambdaDispatcher.
 */
package com.zenvovia.now.page.video.videoBottomList

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.zenvovia.now.R
import com.zenvovia.now.page.video.VideoDetailActivity
import app.swipe.debounceClick as clickWithLambda
import razerdp.basepopup.BasePopupWindow
import app.page.handlers.LambdaDispatcher
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class AdUnlockPop(context: VideoDetailActivity, val episodeId: Long) :
    BasePopupWindow(context) {
    init {
        setContentView(createPopupById(R.layout.pop_unlock))
        val color = Color.parseColor("#B3000000")
        setBackground(ColorDrawable(color))
        // A back press or a touch outside also dismisses the popup, but neither of those paths
        // posts the UnlockTipsEvent that btnClose posts.
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
    }

    /**
     * The popup slides in from the bottom, and no dismiss animation is overridden here.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<View>(R.id.btnClose).setOnClickListener {
            dismiss()
            channel.EventBus.post(com.zenvovia.now.data.UnlockTipsEvent()) // the second offer: the unlock tips
        }
        // Unlock closes the popup and offers the "unlock_second" rewarded ad (LambdaDispatcher's popup branch).
        contentView.findViewById<View>(R.id.btnUnlock).clickWithLambda {
            dismiss()
            // The popup is dismissed first, and then the clicked view is forwarded with 18 as the
            // second argument.
            LambdaDispatcher(this, 18).onViewClick(it)
        }

    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }

}
