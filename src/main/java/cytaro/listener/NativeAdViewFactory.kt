package cytaro.listener

import android.content.Context
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

/** Builds the view a native ad is rendered into from a layout config. */
object NativeAdViewFactory {
    fun createView(config: MaxNativeAdViewBinder?, context: Context): MaxNativeAdView = MaxNativeAdView(config, context)
}
