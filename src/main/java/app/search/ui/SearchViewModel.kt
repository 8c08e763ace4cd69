package app.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * The search page's state. trendingList and likeList fill the page before a search, searchList holds
 * the matches of [keyword]; suggestions (state 2: input cleared) and results (state 0: nothing found)
 * carry the keyword so the page rebuilds its list from trendingList or likeList.
 */
class SearchViewModel : ViewModel() {
    var keyword: String = ""
    val trendingList = MutableLiveData<List<ShortPlay>>()
    val likeList = MutableLiveData<List<ShortPlay>>()
    val searchList = MutableLiveData<List<ShortPlay>>()
    val suggestions = MutableLiveData<String>()
    val results = MutableLiveData<String>()
    val error: LiveData<List<ShortPlay>> get() = trendingList
    val history: LiveData<List<ShortPlay>> get() = likeList
    val closeState: LiveData<List<ShortPlay>> get() = searchList

    fun updateState(state: Int) {
        if (state == 2) suggestions.postValue(keyword) else results.postValue(keyword)
    }

    /** Loads the "you may like" feed page [page], then the trending (popular) list shown on top. */
    fun loadHistory(page: Int) {
        PSSDK.requestFeedList(page, 20, object : PSSDK.FeedListResultListener {
            override fun onSuccess(result: PSSDK.FeedListLoadResult) {
                likeList.postValue(result.dataList)
                PSSDK.requestPopularDrama(1, 10, RecommendFeedCallback(this@SearchViewModel))
            }

            override fun onFail(error: PSSDK.ErrorInfo) {
                PSSDK.requestPopularDrama(1, 10, RecommendFeedCallback(this@SearchViewModel))
            }
        })
    }
}
