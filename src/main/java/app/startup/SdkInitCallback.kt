/*
 * Enables the eligible-audience setting and loads home data once PSSDK startup finishes, whether
 * or not it succeeded; errorInfo is ignored.
 */
package app.startup

import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp

/**
 * PSSDK 初始化回调：无论成功与否，均开启受众资格并加载首页数据
 */
class SdkInitCallback(private val app: DramaNowApp) : PSSDK.PSSDKInitListener {

    override fun onInitFinished(success: Boolean, errorInfo: PSSDK.ErrorInfo?) {
        PSSDK.setEligibleAudience(true)
        DramaNowApp.loadHomeData()
    }
}
