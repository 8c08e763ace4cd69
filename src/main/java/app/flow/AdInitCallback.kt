package app.flow

import com.tencent.mmkv.MMKV
import scene.AdScene

/**
 * Runs after a gated interstitial closes (kind 2): stores the show time that tryShowInterstitial's
 * interval gate reads, then runs the scene's own action.
 */
class AdInitCallback(private val scene: AdScene?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) MMKV.r("video_play_config").k(System.currentTimeMillis(), "mv_interstitialIntervalLastShowTime")
        scene?.invoke()
    }
}
