/*
 * Puts the hot-drama feed into slot 1 of the shared home-section list and republishes the list.
 * The slot must already exist, and a failure changes nothing.
 */
package app.startup

import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.data.HotBean

/**
 * 热播剧数据回调
 */
class HotFeedListener : PSSDK.FeedListResultListener {
    override fun onSuccess(feedListLoadResult: PSSDK.FeedListLoadResult) {
        val homeSections = DramaNowApp.homeSections
        // 热播剧
        homeSections[1] = HotBean(feedListLoadResult.dataList)
        DramaNowApp.popularLiveData.postValue(homeSections)
    }

    override fun onFail(errorInfo: PSSDK.ErrorInfo) {}
}
