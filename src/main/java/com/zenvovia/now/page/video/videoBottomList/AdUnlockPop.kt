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
import ads.AdShowHelper
import channel.EventBus
import com.tencent.mmkv.MMKV
import com.zenvovia.now.data.PurchaseVideoSuccess
import toast.ToastUtils.show as showToast
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * A bottom popup over a dimmed backdrop, closed by back, an outside tap, or either button.
 */
class AdUnlockPop(context: VideoDetailActivity, val episodeId: Long) :
    BasePopupWindow(context) {
    init {
        setContentView(createPopupById(R.layout.pop_unlock))
        // Alpha B3 is 179 of 255, so the backdrop is black at about 70% opacity.
        val color = Color.parseColor("#B3000000")
        setBackground(ColorDrawable(color))
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<View>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        // Unlock closes the popup and offers the rewarded ad.
        contentView.findViewById<View>(R.id.btnUnlock).clickWithLambda {
            dismiss()
            // The rewarded ad unlocks the blocked episode.
            AdShowHelper.showRewardedAd(context as VideoDetailActivity, true, "unlock_ep", null, null, { unlock() },
                { showToast(context.getString(R.string.reward_ad_is_not_ready_yet)) }, null, null)
        }

    }

    /** The blocked episode becomes the last free one (the free count rises), and the page resumes there. */
    private fun unlock() {
        val index = (context as VideoDetailActivity).lastPlayIndex
        MMKV.r("video_play_config").j(index, "mv_video_free_ep_index_$episodeId")
        EventBus.post(PurchaseVideoSuccess(index, index, 0))
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }

}
