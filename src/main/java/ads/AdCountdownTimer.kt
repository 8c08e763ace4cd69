/*
 * Runs one of two timed jobs for a FullScreenNativeAd, picked by the constructor that builds it.
 * The load mode never ends on its own and does three things every 3 s: it fetches a native ad from
 * AdManager's "native_ad" loader for the ad's placement, adds a ready one to the ad's list and
 * scrolls to it, and then preloads again. The finish mode counts down from a given time in 1 s
 * steps and shows the seconds left. When it ends, it reveals the close button.
 */
package ads

import android.os.CountDownTimer
import android.view.View
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.ad.FullScreenNativeAd
import kotlin.jvm.internal.Ref
import databinding.FullscreenNativeAdBinding
import recycler.AdapterUtils
import admanager.AdManager
import base.BaseShortNativeAd

class AdCountdownTimer : CountDownTimer {

    private lateinit var ad: FullScreenNativeAd
    private var mode = 0

    /**
     * Long.MAX_VALUE means this timer never reaches onFinish in practice, so the empty MODE_LOAD
     * branch there is never needed.
     */
    constructor(ad: FullScreenNativeAd) : super(Long.MAX_VALUE, 3000) {
        this.mode = MODE_LOAD
        this.ad = ad
    }

    /**
     * The countdown length is read once from timer.element, in milliseconds.
     */
    constructor(timer: Ref.LongRef, ad: FullScreenNativeAd) : super(timer.element, 1000) {
        this.mode = MODE_FINISH
        this.ad = ad
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            MODE_FINISH -> {
                // Integer division drops the fraction, so adding 1 rounds up. At 2400 ms left this
                // shows 3, and on the last tick it shows 1, never 0.
                val finished = millisUntilFinished / 1000 + 1
                if (ad.isTextCountdown) {
                    val binding: FullscreenNativeAdBinding = ad.binding as FullscreenNativeAdBinding
                    binding.tvCountdown.setText(ad.getString(R.string.fullscreen_ad_countdown, finished))
                } else {
                    val binding: FullscreenNativeAdBinding = ad.binding as FullscreenNativeAdBinding
                    binding.tvCountdownInst.setText(finished.toString())
                }
            }
            MODE_LOAD -> {
                val currentAd = AdManager.getLoader("native_ad")?.fetchAd(ad.placement)
                when (currentAd) {
                    is BaseShortNativeAd -> {
                        if (currentAd.isReady) {
                            // The size is read before the add, so it is the new item's index. With
                            // 2 items the new ad goes in at index 2 with label "3".
                            val size = ad.adItems.size
                            ad.adItems.add(AdItem(currentAd, (size + 1).toString()))
                            AdapterUtils.bindingAdapter((ad.binding as FullscreenNativeAdBinding).recyclerAdView).notifyItemInserted(size)

                            DramaNowApp.instance.run { 
                                // The 200 ms delay lets the RecyclerView lay out the inserted row
                                // before it scrolls there.
                                ad.handler.postDelayed(
                                    { (ad.binding as FullscreenNativeAdBinding).recyclerAdView.smoothScrollToPosition(size) },
                                    200,
                                )
                            }
                        }
                    }
                }
                // This runs on every tick, even when the fetch gave back nothing ready.
                AdManager.getLoader("native_ad")?.preload(0, ad.placement, false)
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            MODE_FINISH -> {
                val binding: FullscreenNativeAdBinding = ad.binding as FullscreenNativeAdBinding
                if (ad.isTextCountdown) {
                    binding.tvCountdown.setText(R.string.fullscreen_ad_countdown_finished)
                } else {
                    binding.tvCountdownInst.visibility = View.GONE
                }
                binding.ivClose.visibility = View.VISIBLE
                ad.countdownTimer?.cancel()
            }
            MODE_LOAD -> {}
        }
    }

    companion object {
        private const val MODE_LOAD = 0
        private const val MODE_FINISH = 1
    }
}
