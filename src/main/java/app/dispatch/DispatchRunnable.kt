/*
 * Packs many one-shot calls into one Runnable so they can be posted to a thread or handler. The
 * constructor stores a selector code and two arguments, and run() casts target and payload to the
 * types the chosen branch expects and calls one method with them. Branches 14 to 18 work
 * differently: they fan a player event out to every listener held by the bridge's host, passing
 * the host's instance along. Any code outside 0 to 28 falls to the Unity show-completion call.
 */
package app.dispatch

import admodel.AdPayload
import android.content.Context
import android.view.Surface
import android.view.View
import com.inmobi.media.J1
import com.inmobi.media.L7
import com.inmobi.media.O7
import com.inmobi.media.qb_2
import com.inmobi.media.x8_2
import com.inmobi.media.y5_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.controller.v_2
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.core.AbstractAdsManager
import com.maticoo.sdk.utils.event.Event
import com.maticoo.sdk.utils.event.EventReportManager
import com.maticoo.sdk.videocache.ProxyCacheException
import com.maticoo.sdk.videocache.preload.PreloadHelper
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable
import com.pandora.ttlicense2.loader.LicenseReader
import com.seldevio.ads.max.MaxShortAppOpenAd
import com.seldevio.ads.max.MaxShortInterstitialAd
import com.seldevio.ads.max.MaxShortNativeAd
import com.seldevio.ads.max.MaxShortRewardAd
import com.ss.ttvideoengine.SubDesInfoModelProvider
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.log.EventSaver
import com.ss.ttvideoengine.preRender.PreRenderController
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import java.util.concurrent.CountDownLatch
import ytplayer.PlayerBridge
import ytplayer.PlayerError
import ytplayer.PlayerState

/**
 * Runs one of several deferred calls, chosen by [code], with [target] and [payload] as arguments.
 */
class DispatchRunnable(
        val code: Int,
        val target: Any?,
        val payload: Any?
) : Runnable {

    /**
     * Most branches use nullable casts, so a null target or payload reaches the called method
     * unchanged, while a non-null object of the wrong type throws ClassCastException here.
     * Branches 15, 17 and 18 cast payload to a non-null type, so a null payload fails before any
     * listener is called.
     */
    override fun run() {
        when (code) {
            0 -> com.inmobi.media.w0_2.a(target as com.inmobi.media.w0_2?, payload as qb_2?)
            1 -> x8_2.a(target as L7?, payload as O7?)
            2 -> y5_2.a(target as y5_2?, payload as J1?)
            3 -> InMobiSdk.c(target as SdkInitializationListener?, payload as String?)
            4 -> IronSourceThreadManager.b(target as Runnable?, payload as CountDownLatch?)
            5 -> LevelPlayNativeAd.b(target as LevelPlayNativeAd?, payload as IronSourceError?)
            6 -> v_2.i(target as v_2?, payload as String?)
            7 -> v_2.r_2.a(target as v_2.r_2?, payload as String?)
            8 -> GpUtil.b(target as Context?, payload as String?)
            9 -> AbstractAdsManager.a(target as AbstractAdsManager?, payload as View?)
            10 -> EventReportManager.a(target as EventReportManager?, payload as Event?)
            11 -> PreloadHelper.a(target as PreloadHelper?, payload as String?)
            12 -> PreloadTaskRunnable.a(target as PreloadTaskRunnable?, payload as ProxyCacheException?)
            13 -> LicenseReader.b(target as LicenseReader.Callback?, payload as LicenseReader.Request?)
            // The host is read once and its listener list walked, and the payload is not used.
            14 -> (target as PlayerBridge).host.let {
                for (listener in it.listeners) {
                    // Listeners take no action on playback quality changes
                    it.instance
                }
            }
            // payload must be the video id string. Each listener receives it together with the
            // host's instance, in list order.
            15 -> (target as PlayerBridge).host.let {
                val videoId = payload as String
                for (listener in it.listeners) {
                    listener.onVideoId(it.instance, videoId)
                }
            }
            16 -> (target as PlayerBridge).host.let {
                for (listener in it.listeners) {
                    // Listeners take no action on playback rate changes
                    it.instance
                }
            }
            // Same fan-out for a state change: a null payload or one of another type fails at the
            // cast, before any listener is notified.
            17 -> (target as PlayerBridge).host.let {
                val playerState = payload as PlayerState
                for (listener in it.listeners) {
                    listener.onStateChange(it.instance, playerState)
                }
            }
            // Errors go to every listener in order. If one listener throws, the rest of the list
            // is not reached.
            18 -> (target as PlayerBridge).host.let {
                val playerError = payload as PlayerError
                for (listener in it.listeners) {
                    listener.onError(it.instance, playerError)
                }
            }
            // Codes 19 to 22 each hand an AdPayload to the static handler of the matching short ad
            // type.
            19 -> MaxShortAppOpenAd.b(target as MaxShortAppOpenAd?, payload as AdPayload?)
            20 -> MaxShortInterstitialAd.a(target as MaxShortInterstitialAd?, payload as AdPayload?)
            21 -> MaxShortNativeAd.a(target as MaxShortNativeAd?, payload as AdPayload?)
            22 -> MaxShortRewardAd.b(target as MaxShortRewardAd?, payload as AdPayload?)
            // Codes 23 and 24 call two different static methods of the engine implementation, one
            // with a SubDesInfoModelProvider and one with a Surface.
            23 -> TTVideoEngineImpl.j(target as TTVideoEngineImpl?, payload as SubDesInfoModelProvider?)
            24 -> TTVideoEngineImpl.g(target as TTVideoEngineImpl?, payload as Surface?)
            25 -> EventSaver.a(target as EventSaver?, payload as String?)
            26 -> PreRenderController.a(target as PreRenderController?, payload as TTVideoEngine?)
            // Codes 27 and 28 pass a string and a BiddingSignals object to two methods of the same
            // manager.
            27 -> BiddingBaseManager.b(target as BiddingBaseManager?, payload as String?)
            28 -> BiddingBaseManager.c(target as BiddingBaseManager?, payload as BiddingSignals?)
            else -> ShowOperationState.a(
                    target as ShowOperationState?,
                    payload as UnityAds.UnityAdsShowCompletionState?
            )
        }
    }
}
