package app.popup

import android.view.View
import channel.EventBus
import com.tencent.mmkv.MMKV
import com.zenvovia.now.data.PurchaseVideoSuccess
import com.zenvovia.now.page.video.VideoDetailActivity

/**
 * Reward action of the "unlock_second" rewarded ad (kind 1: UnlockTipsPop, 2: AdUnlockPop): the
 * blocked episode and the next ones, sp_video_config_ad_unlock_ep_count in all, become free and the
 * detail page resumes at the blocked one.
 */
class UnlockViewCallback(private val view: View, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = view.context as VideoDetailActivity
        val index = activity.lastPlayIndex
        val count = MMKV.r("video_play_config").c(1, "sp_video_config_ad_unlock_ep_count")
        MMKV.r("video_play_config").j(index + count - 1, "mv_video_free_ep_index_${activity.ixdaTraInfo?.id}")
        EventBus.post(PurchaseVideoSuccess(index, index + count - 1, 0))
        checkin.RewardsStore.count("unlock")
    }
}
