package app.player

import app.binding.PagerStateBinding
import com.zenvovia.now.page.video.VideoDetailActivity
import com.zenvovia.now.page.video.VideoJOWODetailActivity
import com.zenvovia.now.page.video.videoBottomList.AdUnlockPop

class PurchaseFlowHandler(
    private val target: Any,
    private val branch: Int
) {
    fun handle() {
        when (branch) {
            0 -> {
                val activity = target as VideoDetailActivity
                // Without a loaded play nothing is paused or shown.
                val ixdaTra = activity.ixdaTraInfo ?: return
                activity.pausePlayer()
                val adPop = AdUnlockPop(activity, ixdaTra.id)
                // Kept on the activity so a later unlock success can reach and dismiss this popup.
                activity.adUnlockPop = adPop
                adPop.showPopupWindow()
            }
            1 -> {
                val fragment = target as VideoFragment
                if (fragment.adapter != null) {
                    val currentPosition = (fragment.binding!! as PagerStateBinding).pager.currentItem
                    val totalItemCount = fragment.adapter!!.getItemCount()
                    // Advances only when not on the last page: with 5 items, positions 0 to 3 move
                    // on and 4 stays.
                    if (currentPosition < totalItemCount - 1) {
                        (fragment.binding!! as PagerStateBinding).pager.setCurrentItem((fragment.binding!! as PagerStateBinding).pager.currentItem + 1, true)
                    }
                }
            }
            else -> {
                target as VideoJOWODetailActivity
            }
        }
    }
}
