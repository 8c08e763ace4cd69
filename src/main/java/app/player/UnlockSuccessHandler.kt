/*
 * Reacts to a PurchaseVideoSuccess event by building a fresh handler around the received event in
 * invoke. handle then shows a success toast, records the unlocked index, closes the unlock popup
 * if it is showing and clears the stopped flag. Finally it resumes through the block listener, or
 * by starting the player at that index.
 */
package app.player

import toast.ToastUtils.show as showToast
import com.zenvovia.now.R
import com.zenvovia.now.data.PurchaseVideoSuccess
import com.zenvovia.now.page.video.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UnlockSuccessHandler(
    private val activity: VideoDetailActivity,
    private val purchaseResult: PurchaseVideoSuccess
) : suspend (CoroutineScope, Any) -> Unit {
    /** The bus handler form: each PurchaseVideoSuccess is handled by its own instance. */
    constructor(activity: VideoDetailActivity, c: Continuation<*>?) : this(activity, PurchaseVideoSuccess(0, 0, 0))

    override suspend fun invoke(scope: CoroutineScope, event: Any) = UnlockSuccessHandler(activity, event as PurchaseVideoSuccess).handle()

    fun handle() {
        showToast(activity.getString(R.string.unlocked_successfully))
        activity.lastPlayIndex = purchaseResult.index
        activity.adUnlockPop?.let { if (it.isShowing) it.dismiss() }
        activity.isPlayerStopped = false
        "解锁_currentPlayIndex=${activity.currentPlayIndex}_needUnlockPlayIndex=${activity.lastPlayIndex}"
        // The elvis operator falls back to starting the player fragment at lastPlayIndex when
        // blockResultListener is null.
        activity.blockResultListener?.onIxdaTraUnlocked() ?: activity.playerFragment?.startPlayIndex(activity.lastPlayIndex)
    }
}
