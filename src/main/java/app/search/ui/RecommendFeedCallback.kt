/*
 * Receives the SDK's feed-list result and posts its data list to the view model's trendingList
 * LiveData; the failure callback does nothing.
 */
package app.search.ui

import com.bytedance.sdk.shortplay.api.PSSDK

class RecommendFeedCallback(val viewModel: SearchViewModel) :
    PSSDK.FeedListResultListener {
    /**
     * @param result 成功的回调结果
     */
    override fun onSuccess(result: PSSDK.FeedListLoadResult) {
        val list = result.dataList
        viewModel.trendingList.postValue(list)
    }

    /**
     * @param error 失败的回调结果
     */
    override fun onFail(error: PSSDK.ErrorInfo) {

    }
}
