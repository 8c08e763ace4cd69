/*
 * Pairs a native ad with an index string as a plain value holder.
 */
package ads

import base.BaseShortNativeAd

data class AdItem(
    val ad: BaseShortNativeAd,
    val index: String
)
