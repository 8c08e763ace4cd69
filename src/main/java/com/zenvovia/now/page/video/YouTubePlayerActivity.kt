/*
 * Plays one YouTube video, given by the YOUTUBE_URL extra, in a player view that follows the
 * activity lifecycle. initView registers the view and playerListener. When the player is ready,
 * onReady stores it, hides the progress bar, records the start time and loads the video. Unless
 * PUSH_ENTER_AD_CLOSE is set, initData shows a "start_play" interstitial and resumes playback when
 * that ad closes. A back press logs the watched seconds, and onDestroy detaches and releases the
 * view.
 */
package com.zenvovia.now.page.video

import android.view.View
import ads.AdShowHelper
import app.firebase.Analytics
import bindings.YouTubePlayerBinding
import com.zenvovia.now.page.base.BaseActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import handlers.SceneIdHolder as ActivityExtra
import event.EventName
import event.EventParam
class YouTubePlayerActivity : BaseActivity<YouTubePlayerBinding>() {

    private val youtubeUrl: String by ActivityExtra("YOUTUBE_URL", "")
    private val pushEnterAdClose: Boolean by ActivityExtra("PUSH_ENTER_AD_CLOSE", false)

    override fun createBinding(): YouTubePlayerBinding {
        return YouTubePlayerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackPressed() }

        // The view observes this lifecycle, so onDestroy removes it as an observer before
        // releasing the view.
        lifecycle.addObserver(binding.youTubePlayerView)

        binding.youTubePlayerView.addYouTubePlayerListener(playerListener)
    }

    override fun initData() {
        binding.rewardCountDownView.setClickEventName(EventName.DRAMA_DETAIL_ACTION)

        Analytics.logEvent(
            EventName.DRAMA_PLAY,
            EventParam.SDK_TYPE to "youtube",
            EventParam.URL to youtubeUrl,
            EventParam.SOURCE to "drama_detail"
        )

        if (!pushEnterAdClose) {
            AdShowHelper.showInterstitial(
                activity = this,
                scenesId = "start_play",
                onFailed = {
                },
                onClosed = {
                    if (!isFinishing && !isDestroyed) {
                        // youTubePlayer stays null until onReady runs, so an ad that closes before
                        // the player is ready starts nothing.
                        youTubePlayer?.play()
                    }
                }
            )
        }
    }

    override fun initListener() {
    }

    /**
     * Stays zero until onReady runs, and onBackPressed then logs an empty time string.
     */
    var startTime: Long = 0

    private val playerListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            this@YouTubePlayerActivity.youTubePlayer = youTubePlayer
            binding.progressBar.visibility = View.GONE
            startTime = System.currentTimeMillis()
            // The video of YOUTUBE_URL: the v parameter of a watch URL, else its last path segment (youtu.be/<id>).
            val uri = android.net.Uri.parse(youtubeUrl)
            (uri.getQueryParameter("v") ?: uri.lastPathSegment)?.let { youTubePlayer.loadVideo(it, 0f) }
        }
    }

    var youTubePlayer: YouTubePlayer? = null

    override fun onDestroy() {
        binding.youTubePlayerView.removeYouTubePlayerListener(playerListener)
        lifecycle.removeObserver(binding.youTubePlayerView)
        binding.youTubePlayerView.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // 播放时长统计
        val completeTotal = if (startTime > 0) {
            val cost = System.currentTimeMillis() - startTime
            // Elapsed seconds with one decimal place; for example, 12345 ms gives "12.3".
            String.format("%.1f", cost / 1000f)
        } else {
            ""
        }

        Analytics.logEvent(
            EventName.PLAY_TIME,
            EventParam.TIME to completeTotal,
            EventParam.URL to youtubeUrl
        )

        // The result code is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(450001)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming follow the activity, and both do nothing until onReady has set the
        // player.
        youTubePlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        youTubePlayer?.play()
    }
}
