/*
 * Hosts the main screen: tabbed pagers holding the home, video and me fragments, a banner ad,
 * onboarding popups, and routing of notification taps and share links. The base class drives the
 * setup hooks. initData records which tab is shown at launch, registers a screen-on receiver and
 * schedules the notification job. initListener starts event collectors bound to ON_DESTROY and
 * asks for notification permission at most once. initView builds the pagers and applies the stored
 * start tab unless handleIntent consumed the launch intent. onNewIntent reuses handleIntent for
 * later intents, and onDestroy releases the receiver, ad view and callbacks registered earlier.
 */
package com.zenvovia.now.page

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import ads.AdShowHelper
import app.firebase.Analytics
import channel.ChannelScope
import com.applovin.mediation.ads.MaxAdView
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.PushItem
import com.zenvovia.now.databinding.ActivityMainBinding
import com.zenvovia.now.page.base.BaseAdActivity
import com.zenvovia.now.page.pop.NewUserRewardPop
import com.zenvovia.now.page.pop.ReminderPop
import com.zenvovia.now.page.pop.RewardRetainPop
import com.zenvovia.now.service.NotificationJobService
import com.zenvovia.now.util.ScreenBroadcastReceiver
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import scene.AdScene
import config.TabConfigStrategy
import handlers.SceneIdHolder
import analytics.EventParam as EventKey
import event.EventName
import app.home.HomeFragment
import kotlinx.coroutines.launch
import app.log.AppLogger
import app.main.BannerAdListener
import app.main.CallbackWrapper
import app.main.ChangeMainTabEventCollector
import app.main.FinishActivityEventCollector
import app.main.FloatWindowEventCollector
import app.main.ActivityExtraLambda as InitialValue
import app.main.MainTabListener
import app.main.MainViewModel
import app.main.OverlayPermissionCheck
import app.main.PermissionResultHandler
import app.main.PlayEventHandler
import app.main.IxdaTraPagerAdapter
import app.main.TabPageChangeListener
import app.mefragment.MeFragment
import navigation.NavigationHelper
import permission.PermissionArrays
import permission.PermissionChecker
import app.player.VideoFragment
import popup.FullNativeAdPopAction
import app.prefs.UserPrefs
import request.PermissionRequester
import app.startup2.AppInitializer

class MainActivity : BaseAdActivity<ActivityMainBinding>() {

    /**
     * Holds the SystemClock.elapsedRealtime value of the last Back press that showed the retain
     * popup. It starts at 0, so the first press on page 0 falls into the popup branch.
     */
    private var lastBackPressTime = 0L
    @JvmField
    var reminderPop: ReminderPop? = null
    /**
     * Set when the screen was reached from a share intent or a float-window intent.
     */
    var openedFromShare = false
    var bannerAdView: MaxAdView? = null
    private var showFirstInterAd: Boolean by SceneIdHolder(InitialValue(0, null, false))

    private val viewModel by viewModels<MainViewModel>()
    var pendingDeepLink = ""

    /* 亮屏广播 */
    private val screenReceiver = ScreenBroadcastReceiver()

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initData() {
        DramaNowApp.instance
        MMKV.r("mv_common_config").n("mv_has_user_enter_main_page", true)
        // A stored position of 0 logs the home page show and 1 logs the shorts tab, both with
        // source "icon". Any other value logs nothing.
        when (MMKV.r("video_play_config").c(1, "mv_main_page_tab_show_position")) {
            0 -> {
                Analytics.track(EventName.HOME_PAGE_SHOW, EventKey.SHOW to "homepage", EventKey.SOURCE to "icon")
            }
            1 -> {
                Analytics.track(EventName.SHORTS_TAB_SHOW, EventKey.SHOW to "shorts_tab", EventKey.SOURCE to "icon")
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
        }
        // Registered once per activity instance here and unregistered in onDestroy, so the two
        // calls stay paired.
        registerReceiver(screenReceiver, intentFilter)
        NotificationJobService.schedule(applicationContext)
    }

    override fun initListener() {
        val overlayCheck = OverlayPermissionCheck(this, null, 0)
        // Each ChannelScope ends at ON_DESTROY, so its collector stops with the activity. The
        // state observer below uses the activity as its lifecycle owner.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(block = FloatWindowEventCollector(arrayOf<String>(), overlayCheck, null))
        (viewModel.stateData).observe(
            this,
            CallbackWrapper(0, FullNativeAdPopAction(this, 8))
        )
        val finishCheck = OverlayPermissionCheck(this, null, 1)
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(block = FinishActivityEventCollector(arrayOf<String>(), finishCheck, null))
        val playEventHandler = PlayEventHandler(this, null, 0)
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(block = ChangeMainTabEventCollector(arrayOf<String>(), playEventHandler, null))

        if (UserPrefs.prefs == null)
            UserPrefs.prefs = UserPrefs.createPrefs()
        // requestable stays true until the ask flag is stored, which limits the system prompt to
        // one request while that flag is kept.
        val requestable = !UserPrefs.prefs!!.getBoolean("once_ask_notifications_permission", false)
        DramaNowApp.instance
        val hasPermission = PermissionChecker.hasPermissions(AppInitializer.getApp(),
            PermissionArrays.of(Manifest.permission.POST_NOTIFICATIONS))
        if (hasPermission) {
            if (requestable) { //首次到达该页面并授权
                Analytics.track(EventName.NOTIFICATION_PERMISSIONS, EventKey.RESULT to "open")
            }
        } else {
            if (requestable) {
                // Example, first visit without permission: requestable is true, the request is
                // sent, and the flag is written right away rather than in the result handler. A
                // denied or dismissed prompt is therefore not repeated on later visits.
                val requester = PermissionRequester(this)
                requester.addPermission(Manifest.permission.POST_NOTIFICATIONS)
                requester.request(PermissionResultHandler(0))
                if (UserPrefs.prefs == null)
                    UserPrefs.prefs = UserPrefs.createPrefs()
                UserPrefs.prefs!!.edit().putBoolean("once_ask_notifications_permission", true).apply()
            }
        }
    }

    override fun initView() {
        bannerAdView = MaxAdView("YOUR_BANNER_AD_UNIT_ID", this@MainActivity)
        bannerAdView?.setListener(BannerAdListener(this))
        bannerAdView?.loadAd()
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        if (showFirstInterAd) {
            AdShowHelper.showInterstitial(this, "first_inter", onClosed = AdScene.FIRST_INTER)
        }

        // The callback is tied to this activity's lifecycle and is also removed explicitly in
        // onDestroy.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        // The new-user reward popup appears on each visit until
        // "sp_user_has_show_new_user_pop_double" becomes true.
        if (!UserPrefs.prefs.getBoolean("sp_user_has_show_new_user_pop_double", false)) NewUserRewardPop(this).showPopupWindow()

        //禁止ViewPager左右滑动
        binding.viewPager.setUserInputEnabled(false)
        // Keeps up to five pages on each side of the current one attached instead of recreating
        // them when switching tabs.
        binding.viewPager.setOffscreenPageLimit(5)
        binding.tabLayout.setTabIconTint(null)

        binding.pager.setAdapter(IxdaTraPagerAdapter(arrayListOf<Any>(
            HomeFragment.newInstance(),
            VideoFragment.newInstance(),
            MeFragment.newInstance()), this))


        TabLayoutMediator(binding.tabs, binding.pager, false, TabConfigStrategy(13)).attach()

        // If the launch intent carried a push or share that handleIntent consumed, the stored
        // start tab, the two calls below and the black tab background are all skipped. Otherwise
        // the start page comes from the same "mv_main_page_tab_show_position" entry read in
        // initData.
        if (!handleIntent(intent)) {
            binding.viewPager.setCurrentItem(MMKV.r("video_play_config").c(1, "mv_main_page_tab_show_position"))
            com.bumptech.glide.c_2.t(this)
            com.bumptech.glide.c_2.D(this)
            binding.tabLayout.setBackgroundResource(R.color.black)
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Returns true when the intent was consumed. That happens either with a push_content that
     * parses to a PushItem, or with a shareType plus an invitationCode, and for "playlet" shares
     * also a playletId. Every other case returns false, so the caller applies the default tab.
     */
    fun handleIntent(intent: Intent?): Boolean {
        val pushContent = intent?.getStringExtra("push_content")
        if (!TextUtils.isEmpty(pushContent)) {
            val pushItem = Gson().fromJson(pushContent, PushItem::class.java)
            // Handled once: a recreated Main (rotation) reads the same intent.
            intent?.removeExtra("push_content")
            if (pushItem != null) {
                // Maps the push type to its analytics label, e.g. "local_reward_push_move_back"
                // becomes "switch_scenes". Types not listed are tracked as "unknow_type".
                val pushPosted = when (pushItem.pushType) {
                    "local_resident_push" -> "local_resident_push"
                    "playlet_recommend" -> "drama_push"
                    "local_timed_push" -> "local_timed_push"
                    "local_reward_push_resident" -> "local_reward_push"
                    "local_reward_push_fcm" -> "reward_push"
                    "check_in" -> "check_in"
                    "local_reward_push_move_back" -> "switch_scenes"
                    else -> "unknow_type"
                }
                Analytics.track(EventName.PUSH_CLICK,
                    EventKey.TYPE to pushPosted,
                    EventKey.SHOW to "notification_bar",
                    EventKey.ID to pushItem.videoId)
                // Only the three video push types open the player. Reward and check-in taps are
                // tracked and just bring up this screen. A missing videoUrl is passed on as an
                // empty string.
                when (pushItem.pushType) {
                    "local_resident_push", "local_timed_push", "playlet_recommend" -> {
                        NavigationHelper.navigate(
                            this,
                            "open_Source" to "push",
                            "SHORT_PLAY_SDK_TYPE" to pushItem.sdkType,
                            "SHORT_PLAY_ID" to pushItem.videoId,
                            "YOUTUBE_URL" to (pushItem.videoUrl ?: ""),
                            "PUSH_ENTER_AD_CLOSE" to true,
                        )
                    }
                }
                return true
            }
            return false
        }
        val shareType = intent?.getStringExtra("shareType")
        if (TextUtils.isEmpty(shareType)) {
            return false
        }
        AppLogger.debug("RewardShareAppPop shareType = $shareType", "handleDeeplink")
        // Set as soon as shareType is present, even when a later check returns false. The pager
        // has already moved to page 0 by then.
        openedFromShare = true
        binding.viewPager.setCurrentItem(0, false) //跳转主页
        val invitationCode = intent?.getStringExtra("invitationCode")
        if (TextUtils.isEmpty(invitationCode)) {
            return false
        }
        val playletId = intent?.getStringExtra("playletId")
        // A "playlet" share also needs a playletId. Other share types need only the invitation
        // code.
        if (TextUtils.equals(shareType, "playlet")) {
            if (TextUtils.isEmpty(playletId)) {
                return false
            }
            playletId!!.toLong()
        }
        viewModel
        return !TextUtils.isEmpty(shareType)
    }

    override fun onDestroy() {
        DramaNowApp.instance
        // Releases, in turn, the receiver from initData and the ad view, Back callback and pager
        // and tab listeners from initView, before the base teardown runs.
        unregisterReceiver(screenReceiver)
        bannerAdView?.destroy()
        backPressCallback.remove()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A float-window intent switches to page 1 before handleIntent runs. A share in the same
        // intent then moves the pager back to page 0.
        if (intent != null &&
            intent.getBooleanExtra("openWithFloatWindow", false)) {
            openedFromShare = true
            binding.viewPager.setCurrentItem(1, false)
        }
        handleIntent(intent)
    }

    /**
     * Enabled from the start, so Back is handled here while Main is shown.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // On any page other than 0, Back scrolls smoothly to page 0 instead of leaving the
            // screen.
            if (binding.viewPager.currentItem != 0) {
                binding.viewPager.setCurrentItem(0, true)
                return
            }
            // 900 毫秒内再次返回则退出
            val now = SystemClock.elapsedRealtime()
            // Example: presses at 10,000 and 10,800 ms. The first stores 10,000 and shows
            // RewardRetainPop. The second comes 800 ms later, within 900, so finish() runs. A
            // second press at 11,000 ms would show the popup again instead.
            if (now - lastBackPressTime <= 900) {
                finish()
            } else {
                lastBackPressTime = now
                RewardRetainPop(this@MainActivity).showPopupWindow()
            }
        }
    }

    /**
     * Both listeners receive the activity. They are registered at the end of initView and removed
     * in onDestroy.
     */
    private val pageChangeCallback = TabPageChangeListener(this)

    private val tabSelectedListener = MainTabListener(this)
}
