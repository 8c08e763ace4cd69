/*
 * Holds the ad unit IDs to use for each ad format on the MAX and AdMob networks, each as a
 * nullable list of prioritised entries, plus an integer share for each network and a version
 * label. Every property is a var, so a loaded config can be changed in place. Two preset instances
 * live in the companion object.
 */
package com.zenvovia.now.data

data class AdIdConfig(
    var maxRewardIdList: List<AdIdPriorityConfig>? = null,
    var maxInterstitialIdList: List<AdIdPriorityConfig>? = null,
    var maxOpenIdList: List<AdIdPriorityConfig>? = null,
    var maxOpenSessionIdList: List<AdIdPriorityConfig>? = null,
    var maxNativeIdList: List<AdIdPriorityConfig>? = null,
    var admobRewardIdList: List<AdIdPriorityConfig>? = null,
    var admobInterstitialIdList: List<AdIdPriorityConfig>? = null,
    var admobOpenIdList: List<AdIdPriorityConfig>? = null,
    var admobOpenSessionIdList: List<AdIdPriorityConfig>? = null,
    var admobNativeIdList: List<AdIdPriorityConfig>? = null,
    var maxAdPercent:Int,
    var admobAdPercent:Int,
    var version:String
) {
    companion object {
        /**
         * A single shared instance, so any change to its var fields is seen by every reader. Only
         * the MAX lists are filled and every AdMob list stays null. Priorities are not contiguous
         * (1 and 3 for reward and interstitial), and the network shares are 100 and 0.
         */
        val default: AdIdConfig = AdIdConfig(
            maxRewardIdList = listOf(
                AdIdPriorityConfig(1,"YOUR_MAX_REWARD_AD_UNIT_ID_1"),
                AdIdPriorityConfig(3,"YOUR_MAX_REWARD_AD_UNIT_ID_2"),
            ),
            maxInterstitialIdList = listOf(
                AdIdPriorityConfig(1,"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID_1"),
                AdIdPriorityConfig(3,"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID_2"),
            ),
            maxOpenIdList = listOf(
                AdIdPriorityConfig(2,"YOUR_MAX_OPEN_AD_UNIT_ID")
            ),
            maxOpenSessionIdList = listOf(
                    AdIdPriorityConfig(1,"YOUR_MAX_OPEN_SESSION_AD_UNIT_ID")
            ),
            maxNativeIdList = listOf(
                AdIdPriorityConfig(1,"YOUR_MAX_NATIVE_AD_UNIT_ID_1"),
                AdIdPriorityConfig(2,"YOUR_MAX_NATIVE_AD_UNIT_ID_2")
            ),
            maxAdPercent = 100,
            admobAdPercent = 0,
            version = "default",
        )
        /**
         * Unlike the default preset, the MAX lists are empty rather than null, while the AdMob
         * lists are still null. Callers that tell null apart from empty will treat the two
         * networks differently. Its version is also "default", so the version alone cannot tell
         * this preset from the one above.
         */
        val empty: AdIdConfig = AdIdConfig(
            maxRewardIdList = mutableListOf(),
            maxInterstitialIdList = mutableListOf(),
            maxOpenIdList = mutableListOf(),
            maxOpenSessionIdList = mutableListOf(),
            maxNativeIdList = mutableListOf(),
            maxAdPercent = 100,
            admobAdPercent = 0,
            version = "default",
        )
    }
}
