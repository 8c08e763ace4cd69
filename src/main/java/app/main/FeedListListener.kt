/*
 * Posts a non-empty PSSDK feed list to the owner's eventData, ignores an empty one, and posts true
 * to stateData on failure.
 */
package app.main

import com.bytedance.sdk.shortplay.api.PSSDK

class FeedListListener(private val owner: MainViewModel) : PSSDK.FeedListResultListener {
    override fun onSuccess(result: PSSDK.FeedListLoadResult) {
        if (result.dataList.isNotEmpty()) {
            owner.eventData.postValue(result.dataList)
        }
    }
    override fun onFail(error: PSSDK.ErrorInfo) {
        owner.stateData.postValue(true)
    }
}
