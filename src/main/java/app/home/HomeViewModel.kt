package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.DramaNowApp

/**
 * The home tab's model. requestPopularVideos reloads the home sections and the popular list;
 * [uri] and [media] carry a shared link or picked media the page reports (null when none).
 */
class HomeViewModel : ViewModel() {
    val uri = MutableLiveData<String?>()
    val media = MutableLiveData<String?>()

    fun requestPopularVideos() {
        DramaNowApp.loadHomeData()
        PSSDK.requestPopularDrama(1, 20, object : PSSDK.FeedListResultListener {
            override fun onSuccess(result: PSSDK.FeedListLoadResult) {
                DramaNowApp.popularLiveData.postValue(result.dataList.toMutableList<Any>())
            }

            override fun onFail(error: PSSDK.ErrorInfo) {
                DramaNowApp.feedLiveData.postValue(true)
            }
        })
    }
}
