/*
 * Shows a gallery-style banner popup that recommends dramas, and logs a show event each time its
 * view is created. The constructor sets the layout that onViewCreated then reads. onViewCreated
 * wires the get and close buttons to HotDramaClickListener with codes 0 and 1. It then sets up the
 * banner with an empty IxdaTraBannerAdapter, a lifecycle observer, a HotDramaBannerListener for
 * item clicks and a HotDramaPageChangeListener. The host context must be a FragmentActivity,
 * because it is cast to one for the lifecycle observer, and any other context throws
 * ClassCastException.
 */
package com.zenvovia.now.page.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.banner.HotDramaBannerListener
import app.firebase.Analytics
import app.popup.HotDramaClickListener
import app.popup.HotDramaPageChangeListener
import app.popup.IxdaTraBannerAdapter
import app.tracking.EventName
import app.tracking.EventParam
import com.zenvovia.now.R
import com.youth.banner.Banner
import com.youth.banner.util.BannerUtils
import razerdp.basepopup.BasePopupWindow

class HotDramaRecommendPop : BasePopupWindow {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : super(context) {
        setContentView(R.layout.pop_hot_drama_recommend)
    }

    override fun onViewCreated(contentView: View) {
        Analytics.logEvent(
            EventName.POPUP_SHOW,
            EventParam.SHOW to "drama_recommend"
        )

        contentView.apply {
            // Find views
            val tvTitle = this@HotDramaRecommendPop.findViewById<TextView>(R.id.tvTitle)
            val tvDes = this@HotDramaRecommendPop.findViewById<TextView>(R.id.tvDes)
            val btnGet = findViewById<View>(R.id.btnGet)
            val ivClose = this@HotDramaRecommendPop.findViewById<View>(R.id.ivClose)
            // The Banner is typed as Any data with IxdaTraBannerAdapter, which must match the
            // adapter set below.
            val recyclerDrama = findViewById<Banner<Any, IxdaTraBannerAdapter>>(R.id.recyclerDrama)

            // Set click listeners
            btnGet.setOnClickListener(HotDramaClickListener(this@HotDramaRecommendPop, 0))
            ivClose.setOnClickListener(HotDramaClickListener(this@HotDramaRecommendPop, 1))


            // Configure banner appearance
            recyclerDrama.apply {
                // Each base size is scaled by how the adapted dimension resource compares with a
                // plain dp conversion. If R.dimen.x48dp resolves to 90 px where dp2px(48f) gives
                // 72 px, the first value is 48 × 90 / 72 = 60; when the two match it stays 48.
                setBannerGalleryEffect(
                    (48 * contentView.context.resources.getDimension(R.dimen.x48dp) / BannerUtils.dp2px(48f)).toInt(),
                    (16 * contentView.context.resources.getDimension(R.dimen.x16dp) / BannerUtils.dp2px(16f)).toInt(),
                    0.82f
                )

                // Initialize banner
                setAdapter(IxdaTraBannerAdapter(ArrayList()))
                    .addBannerLifecycleObserver(this@HotDramaRecommendPop.context as FragmentActivity)
                    .setOnBannerListener(HotDramaBannerListener(this@HotDramaRecommendPop, 1))
                    .addOnPageChangeListener(HotDramaPageChangeListener(this@HotDramaRecommendPop))
                setDatas(null)
                // requestTransform re-runs the page transformer, so the gallery scaling also
                // applies to pages that are already laid out.
                viewPager2.requestTransform()
            }
        }
    }
}
