package app.player

import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.page.video.VideoJOWODetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DetailActivityCoroutine(private val activity: VideoJOWODetailActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: VideoJOWODetailActivity, c: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * Loads the drama with the page's id from the SDK's feed and shows it. A failed request or an
     * unknown id throws, so callers must expect the exception (the page shows its error state).
     */
    suspend fun execute() {
        val play = suspendCancellableCoroutine { cont ->
            PSSDK.requestFeedList(1, 500, object : PSSDK.FeedListResultListener {
                override fun onSuccess(result: PSSDK.FeedListLoadResult) = cont.resume(result.dataList.firstOrNull { it.id == activity.ixdaTraId })
                override fun onFail(error: PSSDK.ErrorInfo) = cont.resumeWithException(IllegalStateException(error.toString()))
            })
        }
        // 未找到该剧时因空值抛出 NullPointerException
        activity.showIxdaTra(play ?: throw NullPointerException())
    }
}
