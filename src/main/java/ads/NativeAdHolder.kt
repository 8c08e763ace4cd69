package ads

import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zenvovia.now.DramaNowApp
import base.AdConfigHolder
import java.util.HashMap

/**
 * Owns one loader and the last loaded ad. Loading starts at construction only when
 * AdConfigHolder.config is set, since the listener reads config!! to build the view.
 */
class NativeAdHolder(
    val context: Context,
    val container: FrameLayout?,
) {
    val loader: MaxNativeAdLoader = MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", context)
    val extras: HashMap<*, *>? = null
    var adView: MaxNativeAdView? = null
    var currentAd: MaxAd? = null
    val tagPage: String = "drama_tag_page"
    var adShown = false
    var loading = false

    /** Whether an ad has loaded (read by the tag page's start button). */
    val isReady: Boolean get() = currentAd != null

    /** Releases the loaded ad and the loader (the tag popup calls it on dismiss). */
    fun destroy() {
        currentAd?.let { loader.destroy(it) }
        currentAd = null
    }

    init {
        // The listener is attached before loadAd so no load callback is missed.
        loader.setNativeAdListener(NativeAdListener(this))
        if (!loading && null != AdConfigHolder.config) {
            val application = DramaNowApp.instance
            loading = true
            loader.loadAd()
        }
    }

    /** The names androidx.activity.d_2 code 17 reads when it reports the ad's show and close. */
    val loadedAd get() = currentAd
    val extraParams get() = extras
    val placement get() = tagPage
}
