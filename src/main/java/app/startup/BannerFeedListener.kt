/*
 * Puts the banner feed into slot 0 of the shared home-section list and republishes the list.
 * Indexed assignment does not grow the list, so the slot must already exist.
 */
package app.startup

import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.data.BannerBean

/**
 * Banner 数据回调
 */
class BannerFeedListener : PSSDK.FeedListResultListener {
    override fun onSuccess(feedListLoadResult: PSSDK.FeedListLoadResult) {
        val homeSections = DramaNowApp.homeSections
        // 轮播图数据
        homeSections[0] = BannerBean(feedListLoadResult.dataList)
        DramaNowApp.popularLiveData.postValue(homeSections)
    }

    override fun onFail(errorInfo: PSSDK.ErrorInfo) {}
}
