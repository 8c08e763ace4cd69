/*
 * Puts the male-audience feed into slot 3 of the shared home-section list and republishes the
 * list. The slot must already exist, and a failure changes nothing.
 */
package app.startup

import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.data.MaleBean

/**
 * 男频剧数据回调
 */
class MaleFeedListener : PSSDK.FeedListResultListener {
    override fun onSuccess(feedListLoadResult: PSSDK.FeedListLoadResult) {
        val homeSections = DramaNowApp.homeSections
        // 男频剧
        homeSections[3] = MaleBean(feedListLoadResult.dataList)
        DramaNowApp.popularLiveData.postValue(homeSections)
    }

    override fun onFail(errorInfo: PSSDK.ErrorInfo) {}
}
