/*
 * Uploads a feed list result to "playlet/upload" through ApiCallCoroutine, with
 * PostRequestBuilder(result) configuring the request.
 */
package app.mefragment

import com.bytedance.sdk.shortplay.api.PSSDK
import deferred.ResultDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class UploadFeedListCoroutine(
    private val result: PSSDK.FeedListLoadResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = ApiCallCoroutine(
            endpoint = "playlet/upload",
            requestInitializer = PostRequestBuilder(result)
        )
        // The SupervisorJob replaces the scope's job, so the async call is not a child of scope;
        // awaiting it still rethrows its failure.
        ResultDeferred(scope.async(Dispatchers.IO + SupervisorJob(), block = resp)).await()
    }
}
