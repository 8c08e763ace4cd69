/*
 * Shows an unlock-tips popup with a custom show animation, telling the user how many episodes are
 * unlocked at a time and highlighting that number. The count comes from the MMKV store
 * video_play_config and is formatted into the description. SearchHighlighter then marks it using
 * DispatchLambda.HIGHLIGHT. The get button goes through LambdaDispatcher code 15 wrapped in
 * DebouncedClickListener.
 */
package com.zenvovia.now.page.pop

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import app.anim.AnimationComposer
import app.anim.AnimationPreset
import app.page.handlers.LambdaDispatcher
import app.firebase.Analytics
import app.util2.DispatchLambda
import app.text.SearchHighlighter
import app.tracking.EventName
import app.tracking.EventParam
import app.swipe.DebouncedClickListener as ClickListenerWrapper
import com.applovin.mediation.nativeAds.a_2
import com.zenvovia.now.R
import com.tencent.mmkv.MMKV
import razerdp.basepopup.BasePopupWindow

class UnlockTipsPop : BasePopupWindow {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : super(context) {
        setContentView(R.layout.pop_unlock_tips)
    }

    /**
     * The show animation is built from the DEFAULT preset alone, in place of BasePopupWindow's
     * own.
     */
    override fun onCreateShowAnimation(): Animation {
        val composer = AnimationComposer()
        composer.add(AnimationPreset.DEFAULT)
        return composer.create()
    }

    override fun onViewCreated(contentView: View) {
        Analytics.logEvent(
            EventName.POPUP_SHOW,
            EventParam.SHOW to "unlock_second"
        )

        contentView.findViewById<TextView>(R.id.tvProgressDes)
        // A missing key falls back to 1. A stored 3 becomes the string "3", which is used both as
        // the format argument and as the search term, so the number in the sentence is what gets
        // highlighted.
        val string =
            MMKV.mmkvWithID("video_play_config")
                .decodeInt("sp_video_config_ad_unlock_ep_count", 1)
                .toString()
        contentView.findViewById<TextView>(R.id.tvDes).text = contentView.context.getString(
            R.string.limited_gift_unlock_2_episodes_at_a_time,
            string
        ).let { SearchHighlighter.highlight(it, string, DispatchLambda.HIGHLIGHT) }

        contentView.findViewById<View>(R.id.ivClose)
            .setOnClickListener(a_2(this, 13))

        contentView.findViewById<View>(R.id.btnGet)
            .setOnClickListener(ClickListenerWrapper(LambdaDispatcher(this, 15)))
    }
}
