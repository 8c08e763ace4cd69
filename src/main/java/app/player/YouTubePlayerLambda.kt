/*
 * Handles two player callbacks by branch. Branch 0 only resets the activity's start time. Any
 * other branch also passes the current time and the key mv_interstitialIntervalLastShowTime to the
 * "video_play_config" MMKV instance, then resumes the YouTube player.
 */
package app.player

import com.zenvovia.now.page.video.YouTubePlayerActivity
import com.tencent.mmkv.MMKV

class YouTubePlayerLambda(
    private val activity: YouTubePlayerActivity,
    private val branch: Int
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                activity.startTime = System.currentTimeMillis()
            }
            else -> {
                MMKV.r("video_play_config").k(System.currentTimeMillis(), "mv_interstitialIntervalLastShowTime")
                activity.startTime = System.currentTimeMillis()
                activity.youTubePlayer?.play()
            }
        }
    }
}
