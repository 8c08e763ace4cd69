package app.mefragment

import com.bytedance.sdk.shortplay.api.PSSDK
import com.google.gson.Gson
import network.MediaTypes
import network.RequestHelper
import okhttp3.RequestBody.Companion.toRequestBody

/** Sets the upload request's body: the feed's dramas as a JSON array. */
class PostRequestBuilder(private val result: PSSDK.FeedListLoadResult) : (RequestHelper) -> Unit {
    override fun invoke(request: RequestHelper) {
        request.body = Gson().toJson(result.dataList).toRequestBody(MediaTypes.JSON)
    }
}
