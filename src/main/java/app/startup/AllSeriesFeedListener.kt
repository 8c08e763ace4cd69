/*
 * Handles the all-series feed result: on success it appends a localized heading and then every
 * returned item to the end of the shared home-section list and publishes that list; on failure it
 * posts true to a separate feed flag instead. Each success appends again, so a repeated callback
 * adds the heading and items a second time.
 */
package app.startup

import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.VideoTitleBean
import app.startup2.AppInitializer

/**
 * 全部剧数据回调
 */
class AllSeriesFeedListener : PSSDK.FeedListResultListener {
    override fun onSuccess(feedListLoadResult: PSSDK.FeedListLoadResult) {
        val homeSections = DramaNowApp.homeSections
        val appString = AppInitializer.getApp().getString(R.string.all_series)
        homeSections.add(
            VideoTitleBean(
                appString
            )
        )

        for (feedPlay in feedListLoadResult.dataList) {
            homeSections.add(feedPlay)
        }
        DramaNowApp.popularLiveData.postValue(DramaNowApp.homeSections)
    }

    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        DramaNowApp.feedLiveData.postValue(true)
    }
}
