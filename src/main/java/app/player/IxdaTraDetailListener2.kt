/*
 * Receives the PSSDK detail-page playback callbacks for one VideoPageFragment and turns them into
 * analytics events, changes to the page's binding, pause or stop calls on its detailFragment, and
 * navigation when an episode finishes. It reads the page's paused, ixdaTra and showFingerGuide
 * fields, so playback that starts while the page is paused is halted again at once. The ad,
 * progress, immersive-mode, video-info and selection callbacks do nothing, and isNeedBlock always
 * returns false, so no episode is ever blocked.
 */
package app.player

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import app.firebase.Analytics
import binding.VideoPageBinding
import app.log.AppLogger
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.page.MainActivity
import toast.ToastUtils
import app.navigation.NavigationHelper
import app.prefs.UserPrefs
import event.EventName
import event.EventParam
class IxdaTraDetailListener2(private val page: VideoPageFragment) : PSSDK.IxdaTraDetailPageListener {

    override fun onEnterImmersiveMode() {}
    override fun onExitImmersiveMode() {}

    override fun onProgressChange(ixdaTra: ShortPlay?, episodeIndex: Int, duration: Long, position: Long) {}
    override fun showAdIfNeed(
        ixdaTra: ShortPlay?,
        episodeIndex: Int,
        callback: PSSDK.IxdaTraBlockResultListener?,
    ) {
    }

    override fun isNeedBlock(ixdaTra: ShortPlay?, episodeIndex: Int): Boolean = false

    /**
     * Every error code is logged. Code 10011 also shows the country tip toast on the main looper
     * and returns true; any other code returns false.
     */
    override fun onPlayFailed(error: PSSDK.ErrorInfo): Boolean {
        Analytics.logEvent(EventName.ERROR_CODE, EventParam.CODE to error.code)
        if (error.code == 10011) {
            ToastUtils.show(
                DramaNowApp.instance.getString(R.string.not_available_country_tips),
                0,
                Handler(Looper.getMainLooper())
            )
            return true
        }
        return false
    }

    override fun onObtainPlayerControlViews(): List<PSSDK.PlayerControlView?> {
        return mutableListOf()
    }

    override fun onIxdaTraPlayed(ixdaTra: ShortPlay?, episodeIndex: Int) {
        // Between onPause and onResume a started play is paused straight away, and neither the
        // DRAMA_PLAY event nor the guide changes happen.
        if (page.paused) {
            page.detailFragment?.pausePlay()
        } else {
            page.ixdaTra?.let { sp ->
                Analytics.logEvent(
                    EventName.DRAMA_PLAY,
                    EventParam.ID to sp.id,
                    EventParam.EP to episodeIndex,
                    EventParam.SOURCE to "shorts_tab",
                    EventParam.SDK_TYPE to "pangle",
                )
            }
            val dataBinding = page.binding<VideoPageBinding>()
            dataBinding.llWatchAll.isVisible = true
            // showFingerGuide comes from the hasShowFingerGuide argument. When it is false, the
            // finger animation and its background are shown and the preference is set to true; the
            // row itself is made visible in either case.
            if (!page.showFingerGuide) {
                dataBinding.llWatchAll.setBackgroundResource(R.drawable.sp_23)
                dataBinding.lottieFinger.isVisible = true
                UserPrefs.putBoolean("sp_user_show_watch_full_ep_guide", true)
            }
            // Pauses again when the host MainActivity's reminder pop-up is showing. Any exception
            // from requireActivity or from the cast is swallowed, so a page hosted elsewhere just
            // keeps playing.
            try {
                val mainActivity = page.requireActivity() as MainActivity
                if (mainActivity.reminderPop?.isShowing == true) {
                    page.detailFragment?.pausePlay()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onVideoPlayStateChanged(ixdaTra: ShortPlay?, episodeIndex: Int, eventType: Int) {
        // Type 1 stops playback only while the page is paused. Type 2 only logs the page's
        // visibility and paused state, with a stack trace, under the tag SHORT_ADS. Every other
        // type is ignored.
        when (eventType) {
            1 -> {
                if (page.paused) {
                    page.detailFragment?.stopPlay()
                }
            }

            2 -> {
                val msg = "isVisible = ${page.isVisible} isHidden = ${page.isHidden} isPause = ${page.paused}"
                AppLogger.e(msg, tag = "SHORT_ADS", exception = Exception())
            }

            else -> {}
        }
    }

    override fun onVideoPlayCompleted(ixdaTra: ShortPlay?, episodeIndex: Int) {
        // With no drama on the page, this returns without navigating or logging. Otherwise it
        // opens the next screen with the finished episode index passed as playNextIndex, then logs
        // DRAMA_PLAY_END.
        val current = page.ixdaTra ?: return
        NavigationHelper.navigate(
            page,
            "open_Source" to "shorts_tab",
            "SHORT_PLAY_SDK_TYPE" to "pangle",
            "SHORT_PLAY_ID" to current.id,
            "openVideoList" to false,
            "playNextIndex" to episodeIndex,
        )
        Analytics.logEvent(
            EventName.DRAMA_PLAY_END,
            EventParam.ID to current.id,
            EventParam.EP to episodeIndex,
            EventParam.SDK_TYPE to "pangle",
            EventParam.SOURCE to "shorts_tab",
        )
    }

    override fun onVideoInfoFetched(
        ixdaTra: ShortPlay?,
        episodeIndex: Int,
        videoInfo: PSSDK.VideoPlayInfo?,
    ) {
    }

    override fun onItemSelected(
        episodeIndex: Int,
        itemType: PSSDK.IxdaTraDetailPageListener.ItemType?,
    ) {
    }
}
