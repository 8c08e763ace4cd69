package base

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

/**
 * The native ad layouts by ui style. A style that has no layout of its own gets [config], which
 * lays the ad out as plain text rows.
 */
object AdConfigHolder {
    var config: MaxNativeAdViewBinder? = MaxNativeAdViewBinder.Builder(0).build()
    private val styles = HashMap<String, MaxNativeAdViewBinder>()

    fun register(uiStyle: String, layoutType: Int, binder: MaxNativeAdViewBinder) {
        styles["$uiStyle/$layoutType"] = binder
    }

    fun findConfig(uiStyle: String, layoutType: Int): MaxNativeAdViewBinder? = styles["$uiStyle/$layoutType"] ?: config
}
