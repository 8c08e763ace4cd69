/*
 * Handles tab changes in MainActivity. Each selection may first try to show an interstitial ad,
 * then logs a tab-show analytics event. Ad gating uses values under keys of the "video_ad_config"
 * MMKV instance: early selections only advance a shown count up to a free limit, and later ones
 * also need a minimum interval since the last recorded show time. onTabUnselected stores the
 * departing tab's name in activity.pendingDeepLink, which the following onTabSelected reports as
 * SOURCE. The openedFromShare flag skips the ad gating for one selection only.
 */
package app.main

import ads.AdShowHelper
import ads.AdType
import analytics.EventName
import analytics.EventParam
import app.firebase.Analytics
import app.log.debug
import app.playback.AdLogger
import scene.AdScene
import kotlin.Pair as KeyValue
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.page.MainActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV

class MainTabListener(val activity: MainActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        //插屏广告
        if (!activity.openedFromShare) {
            val adMainTabSwitch = MMKV.r("video_ad_config").b(
                "mv_switch_main_tab_ad_show", true
            ) //是否显示插屏
            if (adMainTabSwitch) {
                val adHasShowCountTemp = MMKV.r("video_ad_config")
                    .c(0, "mv_switch_main_tab_ad_has_show_count") //已展示次数
                val adShowLimitCount =
                    MMKV.r("video_ad_config").c(
                        2, "mv_switch_main_tab_ad_free_count"
                    ) //最多展示次数
                val app = DramaNowApp.instance
                // With the default limit 2 and a count starting at 0, and assuming the value
                // passed to j is what the count key yields next time, the first two selections
                // take this branch and the interval check begins at the third.
                if (adHasShowCountTemp < adShowLimitCount) {
                    // A failure here is ignored, so the selection still goes on to logging.
                    try {
                        MMKV.r("video_ad_config").j(
                            adHasShowCountTemp + 1, "mv_switch_main_tab_ad_has_show_count"
                        )
                    } catch (e: Exception) {
                    }
                    AdLogger.i(AdType.Interstitial, "click_tab", "not_show_new_protect")
                } else {
                    val configInterval = MMKV.r("video_ad_config").d(
                        60 * 1000, // 默认 60 秒
                        "mv_switch_main_tab_ad_interval_duration",
                    )
                    // With the default interval of 60000 ms, a last show 45000 ms ago gives 45000
                    // < 60000, so no ad is tried. If the time key yields its default 0, the
                    // difference is the whole epoch time, so the ad is tried.
                    val realInterval = System.currentTimeMillis() - MMKV.r("video_ad_config").d(
                        0L, "mv_switch_main_tab_ad_last_show_time"
                    )
                    //判断上次展示时间是否到了预设时间 否-不展示
                    if (realInterval < configInterval) {
                        AdLogger.i(AdType.Interstitial, "click_tab", "not_show_same_scene")
                    } else {
                        AdShowHelper.tryShowInterstitial(
                            activity, scenesId = "click_tab", afterClose = AdScene.CLICK_TAB
                        )
                    }
                }
            }
        }
        // This is cleared after the check, so only the first selection after opening from a share
        // skips the ad gating.
        activity.openedFromShare = false
        "onTabSelected, tab = ${tab?.position}".debug("TabLayout")
        // A null tab or a position above 2 logs no event.
        when (tab?.position) {
            0 -> {
                // SOURCE is pendingDeepLink, which onTabUnselected overwrites with a tab name for positions 0–2.
                Analytics.logEvent(
                    eventName = EventName.HOME_PAGE_SHOW,
                    KeyValue(EventParam.SHOW, "homepage"),
                    KeyValue(EventParam.SOURCE, activity.pendingDeepLink),
                )
            }

            1 -> {
                Analytics.logEvent(
                    eventName = EventName.SHORTS_TAB_SHOW,
                    KeyValue(EventParam.SHOW, "shorts_tab"),
                    KeyValue(EventParam.SOURCE, activity.pendingDeepLink),
                )
            }

            2 -> {
                Analytics.logEvent(
                    eventName = EventName.ME_TAB_SHOW,
                    KeyValue(EventParam.SHOW, "me_tab"),
                    KeyValue(EventParam.SOURCE, activity.pendingDeepLink),
                )
            }
        }
        // This runs on every selection, whatever the ad branch decided.
        MMKV.h().n("user_has_click_any", true)
    }

    /**
     * TabLayout calls this before the new tab's onTabSelected, so the name stored here reaches
     * that event. Other positions leave the previous value in place.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> activity.pendingDeepLink = "homepage"
            1 -> activity.pendingDeepLink = "shorts_tab"
            2 -> activity.pendingDeepLink = "me_tab"
        }
    }

    /**
     * Reselecting a tab triggers neither the ad check nor an event.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
