/*
 * Receives search results from the SDK: a non-empty data list is posted to searchList, and an
 * empty one calls updateState(0) instead; failures do nothing.
 */
package app.search.ui

import com.bytedance.sdk.shortplay.api.PSSDK

class SearchFeedCallback(val viewModel: SearchViewModel) :
    PSSDK.FeedListResultListener {
    override fun onSuccess(result: PSSDK.FeedListLoadResult) {
        val list = result.dataList
        if (list.isNotEmpty()) {
            viewModel.searchList.postValue(result.dataList)
        } else viewModel.updateState(0)

    }

    override fun onFail(error: PSSDK.ErrorInfo) {

    }
}
