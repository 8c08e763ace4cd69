package adevents

import db.AdInfo
import db.AdUnit
import java.util.HashMap

/** The sink of ad events that the registry hands to the ad wrappers (AdManager.eventListener). */
interface AdEventCallback {
    /** A unit starts loading; no report is made for it unless the sink wants one. */
    fun onLoadAd(adUnit: AdUnit, scenesId: String) {}

    fun onAdLoaded(adUnit: AdUnit, scenesId: String, info: AdInfo?)

    /** Revenue of a shown ad (called from the revenue listener and on native display). */
    fun onAdClosed(adUnit: AdUnit, scenesId: String, info: AdInfo?)

    fun reportAdClick(adUnit: AdUnit, scenesId: String, info: AdInfo)

    fun reportAdRequest(adUnit: AdUnit, scenesId: String, code: Int, message: String?)

    fun reportAdDetails(adUnit: AdUnit, succeeded: Boolean, hashMap: HashMap<*, *>?, scenesId: String, info: AdInfo?)

    fun reportAdFailed(adUnit: AdUnit, scenesId: String, info: AdInfo?, code: Int, adInfo: String?)
}
