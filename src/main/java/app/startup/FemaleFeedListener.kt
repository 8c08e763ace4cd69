/*
 * Puts the female-audience feed into slot 2 of the shared home-section list and republishes the
 * list. The slot must already exist, and a failure changes nothing.
 */
package app.startup

import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.data.FemaleBean

/**
 * 女频剧数据回调
 */
class FemaleFeedListener : PSSDK.FeedListResultListener {
    override fun onSuccess(feedListLoadResult: PSSDK.FeedListLoadResult) {
        val homeSections = DramaNowApp.homeSections
        // 女频剧
        homeSections[2] = FemaleBean(feedListLoadResult.dataList)
        DramaNowApp.popularLiveData.postValue(homeSections)
    }

    override fun onFail(errorInfo: PSSDK.ErrorInfo) {}
}
