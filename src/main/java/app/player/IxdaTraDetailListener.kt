/*
 * Reacts to the short-play SDK's detail-page callbacks for a VideoDetailActivity by reading and
 * writing the activity's fields and its key-value stores. isNeedBlock and showAdIfNeed share the
 * per-drama free-episode limit: the first decides whether an index is blocked, and the second
 * shows the unlock popup or a toast and stores the SDK's block listener, which onPlayFailed and
 * onIxdaTraPlayed clear. onIxdaTraPlayed also records the drama and index, and it paces start_play
 * interstitials by episode switches. isPlayerStopped links showAdIfNeed to
 * onVideoPlayStateChanged, where it suppresses one pause ad.
 */
package app.player

import admanager.AdManager as AdPoolManager
import ads.AdType
import ads.AdShowHelper
import analytics.EventName
import analytics.EventParam
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.R
import com.zenvovia.now.ad.VideoPauseView
import com.zenvovia.now.page.video.VideoDetailActivity
import com.zenvovia.now.page.video.videoBottomList.AdUnlockPop
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.ttvideoengine.model.VideoRef
import com.tencent.mmkv.MMKV
import app.startup2.AppInitializer.Companion.getApp
import app.playback.VideoPlayConfig.Companion.getVideoPlayConfig
import app.playback.AdLogger
import toast.ToastUtils
import app.firebase.Analytics.logEvent as event
import toast.ToastUtils.show as showToast
import app.prefs.UserPrefs
import views.getContentView

class IxdaTraDetailListener(val activity: VideoDetailActivity) : PSSDK.IxdaTraDetailPageListener {

    override fun isNeedBlock(ixdaTra: ShortPlay, index: Int): Boolean {
        // lastFreeEp is what c returns for 5 and the key mv_video_free_ep_index_ plus this drama's
        // id. showAdIfNeed reads the same key, so both methods agree on where the free range ends.
        val mmkv = MMKV.r("video_play_config")
        val lastFreeEp = mmkv.c(5, "mv_video_free_ep_index_" + ixdaTra.id)
        // With lastFreeEp at 5, index 6 or above is blocked. The index is kept in lastPlayIndex,
        // pending main-handler work is dropped, and immersive mode is stopped before returning
        // true.
        if (index > lastFreeEp) {
            activity.lastPlayIndex = index
            activity.mainHandler?.removeCallbacksAndMessages(null)
            activity.playerFragment?.requestStopImmersiveMode()
            return true
        } else {
            // Index 5 still plays. Only at that last free index, and with both auto-unlock checks
            // passing, a toast announces the next episode's unlock.
            if (lastFreeEp == index && UserPrefs.isAutoUnlockIxdaTra() &&
                MMKV.r("video_play_config").b("sp_auto_unlock_ep", true)
            ) {
                showToast(activity.getString(R.string.auto_unlock_next_ep))
            }
            return false
        }
    }

    override fun onEnterImmersiveMode() {
        activity.binding.apply {
            groupBtn.visibility = View.GONE
        }
    }

    override fun onExitImmersiveMode() {
        activity.binding.apply {
            groupBtn.visibility = View.VISIBLE
        }
    }

    override fun onItemSelected(p0: Int, p1: PSSDK.IxdaTraDetailPageListener.ItemType?) {
    }

    override fun onObtainPlayerControlViews(): MutableList<View> {
        return mutableListOf()
    }

    override fun onPlayFailed(error: PSSDK.ErrorInfo): Boolean {
        // The stored block listener is dropped on any failure. Only code 10011 shows the country
        // toast and returns true; all other codes return false.
        activity.blockResultListener = null
        return when (error.code) {
            10011 -> {
                ToastUtils.show(
                    getApp().getString(R.string.not_available_country_tips),
                    0,
                    Handler(Looper.getMainLooper())
                )
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onProgressChange(p0: ShortPlay?, p1: Int, p2: Long, p3: Long) {
    }

    override fun onIxdaTraPlayed(ixdaTra: ShortPlay, index: Int) {
        activity.currentPlayIndex = index

        // play_url_list holds a JSON list of drama ids, newest first, and an empty or unparsable
        // value gives an empty list that is then rewritten. Example: with ["12","7"] stored,
        // playing 7 leaves it as is, while playing 3 stores ["3","12","7"].
        val playId = ixdaTra.id.toString()
        val urls = getVideoPlayConfig().g("play_url_list") ?: ""
        val urlList: MutableList<String> = (if (urls.isEmpty()) {
            emptyList<String>()
        } else {
            try {
                Gson().fromJson<List<String>>(urls, object : TypeToken<MutableList<String>?>() {}.type) ?: emptyList<String>()
            } catch (e: Exception) {
                emptyList<String>()
            }
        }).toMutableList()
        if (!urlList.contains(playId)) {
            urlList.add(0, playId)
            getVideoPlayConfig().m("play_url_list", Gson().toJson(urlList))
        }
        getVideoPlayConfig().j(index, "mv_video_current_play_index_" + ixdaTra.id)

        val viewModel = activity.viewModelLazy()
        // Only a change of episode counts, so replaying the same index does not advance
        // switchEpCount. When the count reaches switchEpCountMax, it restarts at 0 and the
        // start_play check runs.
        if (viewModel.switchEpPreviousIndex != index) {
            viewModel.switchEpPreviousIndex = index
            viewModel.switchEpCount++
            if (viewModel.switchEpCount >= viewModel.switchEpCountMax) {
                viewModel.switchEpCount = 0
                if (MMKV.r("video_ad_config").b("drama_start_play_display", true)) {
                    val configCount = MMKV.r("video_ad_config").c(1, "drama_start_play_free_count")
                    val showCount = MMKV.r("video_ad_config").c(0, "drama_start_play_has_show_count")
                    // The first configCount triggers only bump drama_start_play_has_show_count and
                    // log a skip, and later triggers show the interstitial. Example: with
                    // configCount 1 and showCount 0, the first trigger logs and the count becomes
                    // 1; the next trigger shows the ad.
                    if (showCount < configCount) {
                        try {
                            MMKV.r("video_ad_config").j(showCount + 1, "drama_start_play_has_show_count")
                        } catch (e: Exception) {
                            // a failed counter write does not stop playback
                        }
                        AdLogger.logEvent(AdType.Interstitial, "start_play", "not_show_new_protect")
                    } else {
                        AdShowHelper.showInterstitial(activity, "start_play", null, null, null, null, {})
                    }
                }
            }
        }
        activity.viewModelLazy()
        VideoDetailActivity.getSdkType(activity)
        activity.blockResultListener = null
    }

    override fun onVideoInfoFetched(ixdaTra: ShortPlay?, index: Int, videoPlayInfo: PSSDK.VideoPlayInfo?) {
        // videoPlayInfo is stored even when null, and the resolution label changes only for
        // non-null info.
        activity.videoPlayInfo = videoPlayInfo
        videoPlayInfo?.let {
            activity.binding.tvResolution.text = it.currentResolution.toString(VideoRef.TYPE_VIDEO)
        }
    }

    override fun onVideoPlayCompleted(ixdaTra: ShortPlay?, index: Int) {
        ixdaTra?.let {
            activity.viewModelLazy()
            VideoDetailActivity.getSdkType(activity)
            // sdkType is jowo when getSdkType returns 1, and pangle otherwise.
            val sdkType = if (VideoDetailActivity.getSdkType(activity) == 1) "jowo" else "pangle"
            event(
                EventName.DRAMA_PLAY_END,
                EventParam.ID to it.id,
                EventParam.EP to index,
                EventParam.SDK_TYPE to sdkType,
                EventParam.SOURCE to "drama_detail"
            )
            // The rewards tasks count finished episodes and dramas (the last episode finished).
            checkin.RewardsStore.count("episode")
            if (index == it.total) checkin.RewardsStore.count("drama")
        }
    }

    override fun onVideoPlayStateChanged(ixdaTra: ShortPlay?, index: Int, state: Int) {
        when (state) {
            2 -> {
                // State 2 opens a pause ad only while the activity is neither paused nor stopped.
                // Because isPlayerStopped is reset below, a stop set by showAdIfNeed suppresses
                // the pause ad just once.
                if (!activity.isPaused && !activity.isPlayerStopped) {
                    val onDismiss: () -> Unit = { activity.playerFragment?.startPlay() }
                    if (MMKV.r("video_ad_config").b("mv_drama_pause_show", true)) {
                        val pool = AdPoolManager.getLoader("native_ad")
                        val ready: Boolean
                        if (pool != null) {
                            // Not-ready ads are pruned first, so the ad at the head of the
                            // native_ad pool decides readiness. A missing pool counts as not
                            // ready.
                            pool.removeNotReadyAds()
                            val ad = pool.adCachePool.peek()
                            ready = ad?.isReady ?: false
                        } else {
                            ready = false
                        }
                        if (!ready) {
                            AdLogger.logEvent(AdType.Native, "drama_pause", "not_show_not_ready")
                        } else {
                            val group = getContentView(activity)
                            if (group != null) {
                                // only one pause view may be attached at a time
                                if (group.findViewWithTag<View>(VideoPauseView.TAG) != null) {
                                    VideoPauseView.dismiss(activity)
                                }
                                // The view fills the content view (-1 is MATCH_PARENT), and
                                // dismissing it restarts playback through onDismiss. show is
                                // posted, so it runs after addView.
                                val pauseView = VideoPauseView(activity)
                                pauseView.tag = VideoPauseView.TAG
                                pauseView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                                pauseView.setOnDismissCallback { onDismiss() }
                                group.addView(pauseView)
                                pauseView.post { pauseView.show() }
                            }
                        }
                    }
                }
                if (activity.isPlayerStopped) {
                    activity.isPlayerStopped = false
                }
            }
        }
    }

    override fun showAdIfNeed(ixdaTra: ShortPlay, index: Int, block: PSSDK.IxdaTraBlockResultListener?) {
        // With lastFreeEp at 5, index 6 opens an AdUnlockPop and index 7 or more toasts to unlock
        // the previous episode; both cases mark the player stopped. If a popup is already showing,
        // the method returns early and block is not stored.
        val lastFreeEp = MMKV.r("video_play_config").c(5, "mv_video_free_ep_index_" + ixdaTra.id)
        if (index == lastFreeEp + 1) {
            activity.isPlayerStopped = true
            activity.viewModelLazy()
            if (activity.adUnlockPop?.isShowing == true) return
            val adUnlockPop = AdUnlockPop(
                context = activity,
                episodeId = ixdaTra.id
            )
            activity.adUnlockPop = adUnlockPop
            adUnlockPop.showPopupWindow()
        } else if (index >= lastFreeEp + 2) {
            activity.isPlayerStopped = true
            ToastUtils.show(
                activity.getString(R.string.unlock_previous),
                0,
                Handler(Looper.getMainLooper())
            )
        }
        // The listener is stored for every other index, including free ones. onPlayFailed and
        // onIxdaTraPlayed clear it.
        activity.blockResultListener = block
    }
}
