/*
 * Acts as a suspending event handler whose invoke ignores both the scope and the event and runs
 * one action chosen by branch. Branch 0 pauses the detail player and shows an ad-unlock popup for
 * the current item. Branch 1 advances the fragment's pager by one page with smooth scrolling.
 */
package app.player

import app.binding.PagerStateBinding
import com.zenvovia.now.page.video.VideoDetailActivity
import com.zenvovia.now.page.video.VideoJOWODetailActivity
import com.zenvovia.now.page.video.videoBottomList.AdUnlockPop
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PurchaseFlowHandler(
    private val target: Any,
    private val branch: Int
) : suspend (CoroutineScope, Any) -> Unit {
    /** The bus handler form (target, continuation, branch): every event runs handle(). */
    constructor(target: Any, c: Continuation<*>?, branch: Int) : this(target, branch)

    override suspend fun invoke(scope: CoroutineScope, event: Any) = handle()

    fun handle() {
        when (branch) {
            0 -> {
                val activity = target as VideoDetailActivity
                // With no current item loaded, the handler returns before pausing, so playback is
                // left as it was.
                val ixdaTra = activity.ixdaTraInfo ?: return
                activity.pausePlayer()
                val adPop = AdUnlockPop(activity, ixdaTra.id)
                // Storing the popup on the activity lets DispatchRunnable branch 0 and
                // UnlockSuccessHandler dismiss it later.
                activity.adUnlockPop = adPop
                adPop.showPopupWindow()
            }
            1 -> {
                val fragment = target as VideoFragment
                if (fragment.adapter != null) {
                    val currentPosition = (fragment.binding!! as PagerStateBinding).pager.currentItem
                    val totalItemCount = fragment.adapter!!.getItemCount()
                    // The last index is itemCount - 1, so with 5 items a pager on index 4 stays
                    // where it is, while a pager on index 3 moves to 4.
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
