/*
 * Turns ad outcomes into analytics events through one private report step, which drops null-valued
 * parameters before calling Analytics.logEvent. Several entry points are aliases: four names
 * forward to logNotShow, logRequestError forwards to logLoadFailed, and logAdResult chooses
 * logDisplayed or logAdError by its flag. The two checkBounds overloads validate a slice range,
 * and the Int overload widens its arguments to Long.
 */
package app.playback

import ads.AdType
import app.firebase.Analytics
import db.AdInfo

/**
 * The ad reports: an ad that is not shown (and why), loads and shows that failed, and shown ads with
 * their revenue. Each report is one event with its parameters, sent to the analytics facade.
 */
object AdLogger {

    private fun report(event: String, vararg params: Pair<String, Any?>) {
        // Pairs with a null value are removed, so an absent AdInfo or message simply leaves that
        // key out of the event.
        Analytics.logEvent(event, *params.filter { it.second != null }.toTypedArray())
    }

    @JvmStatic
    fun logNotShow(adType: AdType, scene: String, reason: String) =
        report("ad_not_show", "ad_type" to adType.name, "scenes_id" to scene, "reason" to reason)

    /**
     * Same event as logNotShow, under another name for existing callers.
     */
    @JvmStatic
    fun i(adType: AdType, scene: String, reason: String) = logNotShow(adType, scene, reason)

    @JvmStatic
    fun logBannerEvent(adType: AdType, scene: String, reason: String) = logNotShow(adType, scene, reason)

    @JvmStatic
    fun logEvent(adType: AdType, scene: String, reason: String) = logNotShow(adType, scene, reason)

    @JvmStatic
    fun log(adType: AdType, scene: String, reason: String) = logNotShow(adType, scene, reason)

    /**
     * With a null adInfo the four unit keys are dropped, but offline is always sent.
     */
    @JvmStatic
    fun logDisplayed(adInfo: AdInfo?, isOffline: Boolean, data: Map<*, *>?, adType: AdType, trigger: String, reportAdMediation: String) =
        report(
            "ad_show", "ad_type" to adType.name, "scenes_id" to trigger, "ad_channel" to reportAdMediation,
            "placementId" to adInfo?.placementId, "NetworkFirmId" to adInfo?.networkFirmId,
            "NetworkPlacementId" to adInfo?.networkPlacementId, "revenue" to adInfo?.revenue,
            "offline" to isOffline, "extra" to data,
        )

    @JvmStatic
    fun logLoadFailed(unitId: String?, adType: AdType, code: Int, msg: String?, trigger: String, mediation: String) =
        report(
            "ad_load_failed", "ad_type" to adType.name, "scenes_id" to trigger, "ad_channel" to mediation,
            "placementId" to unitId, "code" to code, "msg" to msg,
        )

    /**
     * placementId prefers adUnitId and falls back to adInfo's. Unlike logAdError, this event
     * carries no scenes_id.
     */
    @JvmStatic
    fun logDisplayFailed(adInfo: AdInfo?, adType: AdType, errorCode: Int, errorMessage: String?, adUnitId: String?, reportAdMediation: String) =
        report(
            "ad_show_failed", "ad_type" to adType.name, "ad_channel" to reportAdMediation,
            "placementId" to (adUnitId ?: adInfo?.placementId), "NetworkFirmId" to adInfo?.networkFirmId,
            "code" to errorCode, "msg" to errorMessage,
        )

    @JvmStatic
    fun logRequestError(info: String?, adType: AdType, code: Int, msg: String?, scene: String, channel: String) =
        logLoadFailed(info, adType, code, msg, scene, channel)

    /**
     * The failure branch sends code 0 with no msg key, because the null message is filtered out.
     */
    @JvmStatic
    fun logAdResult(info: AdInfo?, ok: Boolean, data: Map<*, *>?, adType: AdType, scene: String, channel: String) =
        if (ok) logDisplayed(info, false, data, adType, scene, channel) else logAdError(info, adType, 0, null, scene, channel)

    /**
     * Uses the same event name as logDisplayFailed, but adds scenes_id and takes placementId only
     * from info.
     */
    @JvmStatic
    fun logAdError(info: AdInfo?, adType: AdType, code: Int, msg: String?, scene: String, channel: String) =
        report(
            "ad_show_failed", "ad_type" to adType.name, "scenes_id" to scene, "ad_channel" to channel,
            "placementId" to info?.placementId, "NetworkFirmId" to info?.networkFirmId, "code" to code, "msg" to msg,
        )

    /** Throws when [offset, offset + count) does not lie within [0, size). */
    @JvmStatic
    fun checkBounds(size: Long, offset: Long, count: Long) {
        // OR-ing the two values is negative when either one is negative. Subtracting instead of
        // adding avoids overflow. Example: size 10, offset 4, count 7 gives 10 - 4 = 6 < 7, so it
        // throws.
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }

    @JvmStatic
    fun checkBounds(size: Int, offset: Int, count: Int) = checkBounds(size.toLong(), offset.toLong(), count.toLong())
}
