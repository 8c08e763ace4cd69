/*
 * Decides whether and which full-screen or native ad to show for a scene, and then shows it. Every
 * show path gets an ad from the AdManager loader for its format ("int_ad", "native_ad" or
 * "reward_ad"). If that ad is missing or not ready, the path logs a "not_show_not_ready" event and
 * stops. Otherwise it tags the ad with the scene id and shows it with a listener that forwards
 * events to the caller's lambdas. showBestAd picks between interstitial and rewarded by their
 * ready revenue, or loads a rewarded ad behind a dialog when neither is ready. tryShowInterstitial
 * and showDetailBackAd check frequency gates against stored config before calling
 * showInterstitial.
 */
package ads

import app.log.logd
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.work.NativeAdDisplayCallback
import com.zenvovia.now.R
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref
import java.util.HashMap
import manager.AdManager
import ads.loader.AdLoader
import model.AdInstance
import base.BaseShortInterstitialAd
import base.BaseShortNativeAd
import adtypes.BaseShortRewardedAd
import popup.PopupDialog
import app.playback.AdLogger
import app.prefs.CommonConfigPrefs
import scene.AdScene
import app.startup2.AppInitializer
import toast.ToastUtils
import app.util2.DeferredAction
import app.flow.AdInitCallback

object AdShowHelper {

    /**
     * Shows an interstitial only if the configured interval has passed since the recorded last
     * show time. It returns true whenever that gate passes, even if showInterstitial then finds no
     * ready ad. afterClose is wrapped in AdInitCallback and used as the close callback.
     */
    fun tryShowInterstitial(
        activity: Activity,
        scenesId: String,
        afterClose: AdScene?
    ) : Boolean {
        val configInterval = MMKV.r("video_play_config").d(60000L, "mv_interstitialTimeInterval")
        val interval = System.currentTimeMillis() - MMKV.r("video_play_config").d(0L, "mv_interstitialIntervalLastShowTime")
        ("show, interval = $interval, configInterval = $configInterval").logd()

        // Example: with configInterval 60000 and a last show 45000 ms ago, interval is 45000. The
        // ad is skipped, "not_show_all_scene" is logged and false is returned; at 60000 or more
        // the method goes on to show.
        if (interval >= configInterval) {

            showInterstitial(activity, scenesId, onClosed = AdInitCallback(afterClose, 2))
            return true
        } else {
            AdLogger.logBannerEvent(AdType.Interstitial, scenesId, "not_show_all_scene")
            return false
        }
    }

    /**
     * onNotReady runs at once, before this method returns, when no ready ad exists. The other
     * lambdas go to AdStateListener and run later from the ad's display events. No shown lambda is
     * passed, so that event does nothing here.
     */
    fun showInterstitial(
        activity: Activity,
        scenesId: String,
        onLoaded: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onRewarded: (() -> Unit)? = null,
        onNotReady: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null
    ) {
        val loader: AdLoader? = AdManager.getLoader("int_ad")
        // The as? cast turns an ad of any other type into null, which then takes the not-ready
        // path.
        val ad: BaseShortInterstitialAd? = loader?.fetchAd(scenesId) as? BaseShortInterstitialAd
        if (ad == null || !ad.isReady) {
            onNotReady?.invoke()
            AdLogger.logBannerEvent(AdType.Interstitial, scenesId, "not_show_not_ready")
            return
        }

        ad.scenesId=scenesId
        ad.show(activity, null, null,
            AdStateListener(
                onLoaded,
                onFailed,
                onRewarded,
                onClosed
            )
        )
    }

    /**
     * Shows a ready native ad in the given container, passing map and extra on to show. If no
     * ready native ad exists, it only logs and leaves the container untouched.
     */
    fun showNativeAd(
        frameLayout: FrameLayout,
        scenesId: String,
        map: HashMap<String, Any>?,
        extra: String?
    ) {
        val loader = AdManager.getLoader("native_ad")
        val ad = loader?.fetchAd(scenesId)
        ("showNativeAd, ad = $ad").logd()
        val nativeAd = ad as? BaseShortNativeAd
        if (nativeAd == null || !nativeAd.isReady) {
            AdLogger.logBannerEvent(AdType.Native, scenesId, "not_show_not_ready")
            return
        }
        nativeAd.scenesId=scenesId
        nativeAd.show(frameLayout, map, extra, NativeAdDisplayCallback(0))
    }

    fun showNativeAdDefault(
        frameLayout: FrameLayout,
        scenesId: String,
        map: HashMap<String, Any>? = null
    ) =
        showNativeAd(frameLayout,scenesId,map,null)


    /**
     * Shows whichever of interstitial and rewarded has the higher value from
     * calculateReadyRevenue; a missing loader counts as 0.0.
     */
    fun showBestAd(
        activity: Activity,
        scenesId: String,
        onLoaded: AdScene? = null,
        onFailed: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null
    ) {
        val interLoader: AdLoader? = AdManager.getLoader("int_ad")
        val instRevenue = interLoader?.calculateReadyRevenue() ?: 0.0
        val rewardLoader: AdLoader? = AdManager.getLoader("reward_ad")
        val rewardRevenue = rewardLoader?.calculateReadyRevenue() ?: 0.0
        ("广告收益比价, instRevenue = $instRevenue ").logd()
        ("广告收益比价, rewardRevenue = $rewardRevenue ").logd()
        if (instRevenue == 0.0 && rewardRevenue == 0.0) {
            // Nothing is ready: load a rewarded ad behind a loading dialog
            val ref: Ref.BooleanRef = Ref.BooleanRef()
            // ref is shared between the DeferredAction given to the dialog and the load callback
            // below. Once ref.element is true, the callback does nothing, not even dismiss the
            // dialog.
            val dialog: PopupDialog = PopupDialog(activity,DeferredAction(1,scenesId,ref))
            dialog.show()
            // loading is the success flag that ResultCallback forwards from onLoadFinished.
            val callback: ((Boolean) -> Unit)? = { loading: Boolean ->
                if (!ref.element) {
                    dialog.dismiss()
                    if (loading) {
                        val loadedRewardLoader: AdLoader? = AdManager.getLoader("reward_ad")
                        val rewardedAd: AdInstance? = loadedRewardLoader?.fetchAd(scenesId)
                        val loadedInterLoader: AdLoader? = AdManager.getLoader("int_ad")
                        val interstitialAd: AdInstance? = loadedInterLoader?.fetchAd(scenesId)
                        // The lower priority number wins, a missing ad counts as 100, and ties go
                        // to rewarded. Example: interstitial 3 against rewarded 5 shows the
                        // interstitial. With neither ad fetched, 100 against 100 picks rewarded,
                        // whose not-ready path then runs AdScene.notReadyAfterLoad.
                        if ((interstitialAd?.priority ?: 100) < (rewardedAd?.priority ?: 100)) {
                            // The trailing lambda becomes showInterstitial's onClosed, so
                            // onComplete and onClosed both run when the interstitial closes.
                            showInterstitial(activity, scenesId, onLoaded, onFailed, null, AdScene.notReadyAfterLoad) { onComplete?.invoke(); onClosed?.invoke() }
                        } else {
                            // direct is false on this after-load path, and onFailed is passed on
                            // only here.
                            showRewardedAd(activity, false, scenesId, onLoaded, onFailed, null, AdScene.notReadyAfterLoad, onComplete, onClosed)
                        }
                    } else {
                        // A failed or timed-out load logs "not_show_time_out" and shows the
                        // loading-failed string through ToastUtils with a main-looper Handler.
                        AdLogger.logBannerEvent(AdType.RewardedVideo, scenesId, "not_show_time_out")
                        ToastUtils.show(
                            AppInitializer.getApp().getString(R.string.reward_loading_failed),
                            0,
                            Handler(Looper.getMainLooper())
                        )
                    }
                }
            }
            // Without a reward loader, the dialog is dismissed and the method returns, because
            // dismiss() yields Unit; the callback never runs.
            val loader = AdManager.getLoader("reward_ad") ?: return dialog.dismiss()
            // The wait limit comes from CommonConfigPrefs.getRewardLoadingTime(), and
            // ResultCallback turns the load outcome into the boolean taken by the callback above.
            loader.load(scenesId,
                CommonConfigPrefs.getRewardLoadingTime(),
                ResultCallback(1, callback)
            )
        } else {
            // Show the format whose ready ads earn more
            if (instRevenue > rewardRevenue) {
                // The interstitial needs strictly greater revenue; a tie such as 0.02 and 0.02
                // goes to rewarded. If the interstitial turns out not ready,
                // AdScene.interstitialNotReady runs. onFailed is dropped in this branch.
                showInterstitial(activity, scenesId, onLoaded, null, null, AdScene.interstitialNotReady) { onComplete?.invoke(); onClosed?.invoke() }
            } else {
                // direct is true here, and AdScene.rewardedNotReady runs if the rewarded ad is not
                // ready after all.
                showRewardedAd(activity, true, scenesId, onLoaded, null, null, AdScene.rewardedNotReady, onComplete, onClosed)
            }
        }
    }

    /**
     * onNotReady runs immediately when no ready rewarded ad exists. onLoaded, onFailed, onRewarded
     * and onClosed go to RewardAdListener, while onComplete is handed separately to AdDelegate.
     */
    fun showRewardedAd(
        activity: Activity,
        direct: Boolean,
        scenesId: String,
        onLoaded: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onRewarded: (() -> Unit)?,
        onNotReady: (() -> Unit)?,
        onComplete: (() -> Unit)?,
        onClosed: (() -> Unit)?
    ) {
        val loader: AdLoader? = AdManager.getLoader("reward_ad")
        val ad: BaseShortRewardedAd? = loader?.fetchAd(scenesId) as? BaseShortRewardedAd
        if (ad == null || !ad.isReady) {
            onNotReady?.invoke()
            AdLogger.logBannerEvent(AdType.RewardedVideo,
                scenesId,
                "not_show_not_ready"
            )
            return
        }
        ad.scenesId=scenesId
        ad.show(activity, direct,
            RewardAdListener(
                0,
                onLoaded,
                onFailed,
                onRewarded,
                onClosed
            ), AdDelegate(onComplete)
        )
    }

    /**
     * Checks gates in order for the interstitial on leaving the drama detail screen: a display
     * switch, a count of free exits, a same-scene interval since "app_inter_ad_show_time", then
     * tryShowInterstitial's own interval. Each gate that stops the ad logs its reason, except the
     * display switch.
     */
    fun showDetailBackAd(activity: Activity) {
        val display = MMKV.r("video_ad_config").b("mv_drama_detail_back_inter_ad_display", true)
        "dramaDetailBackInterAdDisplay=$display".logd()
        if (!display) {
            return
        }
        val configCount = MMKV.r("video_ad_config").c(1, "mv_drama_detail_back_inter_ad_free_count")
        val sp = CommonConfigPrefs.prefs
        val showCount = sp.getInt("sp_has_free_inter_ad_count", 0)
        "showWithDetailBack, showCount = $showCount, configCount = $configCount".logd()
        // The first configured number of exits are free of ads
        if (showCount < configCount) {
            // Example: with configCount 1 and a stored count of 0, the first exit stores 1 and
            // shows nothing. From the next exit on, showCount equals configCount and the interval
            // checks run.
            val newCount = showCount + 1
            val prefs = CommonConfigPrefs.prefs.edit()
            prefs.putInt("sp_has_free_inter_ad_count", newCount)
            prefs.apply()
            AdLogger.logBannerEvent(AdType.Interstitial, "drama_detail_back", "not_show_new_protect")
            return
        }
        val configInterval = MMKV.r("video_ad_config").d(180000L, "mv_drama_detail_back_inter_ad_interval_duration")
        val currentTimeMillis = System.currentTimeMillis()
        val lastShowPrefs = CommonConfigPrefs.prefs
        // With no stored show time, the default 0 makes interval the current epoch milliseconds,
        // far above the 180000 default, so this check passes.
        val interval = currentTimeMillis - lastShowPrefs.getLong("app_inter_ad_show_time", 0L)
        ("showWithDetailBack, interval = $interval, configInterval = $configInterval").logd()
        if (interval >= configInterval) {
            // Passing this gate does not ensure a show, since tryShowInterstitial still applies
            // its own interval.
            tryShowInterstitial(activity, "drama_detail_back", AdScene.detailBackClosed)
        } else {
            AdLogger.logBannerEvent(AdType.Interstitial, "drama_detail_back", "not_show_same_scene")
        }
    }


}
