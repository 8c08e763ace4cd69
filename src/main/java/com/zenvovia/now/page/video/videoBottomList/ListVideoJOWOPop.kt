/*
 * A bottom popup built on BasePopupWindow that slides in from the bottom and slides back out the
 * same way. onViewCreated looks up the progress bar, image, title, pager and tab views in the
 * inflated content.
 */
package com.zenvovia.now.page.video.videoBottomList

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.now.R
import com.google.android.material.tabs.TabLayout
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * The episode list of the JOWO page, built with its context over the episode-list layout.
 */
class ListVideoJOWOPop(context: Context) :
    BasePopupWindow(context) {
    init {
        // The layout id is inflated into the popup's content view.
        setContentView(R.layout.fragment_video_list_bottom)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    /**
     * This mirrors the show animation, pairing TO_BOTTOM with FROM_BOTTOM so the sheet leaves the
     * way it came in.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        val pb = contentView.findViewById<ProgressBar>(R.id.pb)
        val ivImage = contentView.findViewById<ImageView>(R.id.ivImage)
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        val viewPager = contentView.findViewById<ViewPager2>(R.id.viewPager)
        val tabLayout = contentView.findViewById<TabLayout>(R.id.tabLayout)
    }
}
