/*
 * Shows a transparent popup at the bottom start of VideoDetailActivity, listing the resolutions
 * the current video supports. The list rows come from ResolutionSetupAction kind 1 with this
 * popup, which exposes videoPlayInfo and the onResolutionSelected callback through public fields.
 * A back press or an outside tap dismisses it.
 */
package com.zenvovia.now.page.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.player.VideoDetailLambda
import app.popup.ResolutionSetupAction
import recycler.AdapterUtils
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.R
import com.zenvovia.now.page.video.VideoDetailActivity
import com.ss.ttvideoengine.Resolution
import razerdp.basepopup.BasePopupWindow

class ResolutionSettingPop(
    context: VideoDetailActivity,
    @JvmField val videoPlayInfo: PSSDK.VideoPlayInfo,
    r: VideoDetailLambda
) : BasePopupWindow(context) {

    @JvmField
    val context: Context = context

    @JvmField
    val onResolutionSelected: (Resolution) -> Unit = r

    init {
        setContentView(createPopupById(R.layout.pop_resolution))
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setPopupGravity(Gravity.START or Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<RecyclerView>(R.id.recycler).apply {
            AdapterUtils.linear(this, 0, 15)
            // toList copies supportResolutions into a new list, so a video with no supported
            // resolutions gives an empty recycler.
            AdapterUtils.setup(this, ResolutionSetupAction(this@ResolutionSettingPop, 1))
                .models = videoPlayInfo.supportResolutions.toList()
        }
    }
}
