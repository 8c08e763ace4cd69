package com.zenvovia.now

import android.app.Application
import admanager.AdManager
import ads.AppOpenAdHelper
import androidx.lifecycle.MutableLiveData
import app.core.util.AppHelpers
import app.navigation.NavigationHelper
import app.lifecycle.ActivityLifecycleTracker
import app.startup.AllSeriesFeedListener
import app.startup.AppStartupTask
import app.startup.BannerFeedListener
import app.startup.FemaleFeedListener
import app.startup.HotFeedListener
import app.startup.MaleFeedListener
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.zenvovia.now.data.BannerBean
import com.zenvovia.now.data.FemaleBean
import com.zenvovia.now.data.HotBean
import com.zenvovia.now.data.MaleBean
import com.zenvovia.now.data.PointBean
import okio.Path.Companion.toOkioPath

/**
 * The Application: keeps the app instance, the home sections the feed listeners fill, and the flags
 * the ads and pages share.
 */
class DramaNowApp : Application() {

    companion object {
        /** Set in onCreate, before anything else runs. Java reads it as a static field. */
        lateinit var instance: DramaNowApp

        val INSTANCE: DramaNowApp
            get() = instance

        @JvmName("requireInstance")
        fun getInstance(): DramaNowApp = instance

        /** True once onCreate has finished the start-up; cleared by AppInitializer.resetInitDone. */
        var initDone = false

        /** Slots 0-3 (banner, hot, female, male) are set in place by their listeners; all series come after. */
        val homeSections: MutableList<Any> = mutableListOf()

        val popularLiveData = MutableLiveData<MutableList<Any>>()

        /** true when the home feed failed to load. */
        val feedLiveData = MutableLiveData<Boolean>()

        val pointLiveData = MutableLiveData<PointBean>()

        var isReadyFlagD = false
        var isAdClicked = false
        var nativeAdClicked = false
        var isRequestingPermission = false

        /** The home tab's continue-watching client. */
        val drgClient = ContinueWatching()

        /** Requests the five home feeds; each listener fills its section and republishes the list. */
        fun loadHomeData() {
            synchronized(homeSections) {
                homeSections.clear()
                homeSections.addAll(listOf(BannerBean(), HotBean(), FemaleBean(), MaleBean()))
            }
            PSSDK.requestPopularDrama(1, 5, BannerFeedListener())
            PSSDK.requestPopularDrama(2, 6, HotFeedListener())
            PSSDK.requestFeedList(1, 6, FemaleFeedListener())
            PSSDK.requestFeedList(2, 6, MaleFeedListener())
            PSSDK.requestFeedList(1, 50, AllSeriesFeedListener())
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        app.util3.application = this; app.util3.toastConfig = app.util3.ToastStrategy()
        AppHelpers.cacheProvider = diskcache.CacheProvider(250L * 1024 * 1024, cacheDir.resolve("image_cache").toOkioPath(), okio.FileSystem.SYSTEM, kotlinx.coroutines.Dispatchers.IO)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        razerdp.basepopup.BasePopupInitializer().attachInfo(this, null) // the manifest's BasePopup initializer, for hosts that start no manifest providers (Robolectric); it runs once
        AdManager.init(this, AppHelpers.sharedAdReporter) { AppOpenAdHelper.showAppOpenAd() }
        AppStartupTask(this).run()
        initDone = true
    }
}

/**
 * Continue watching: the drama watched last (the head of the player's play_url_list, cached under
 * mv_video_data_<id>) opens again in the player from the page on top.
 */
class ContinueWatching {
    fun getShowPlayer() = this

    fun continueWatching() {
        val play = watched().firstOrNull() ?: return
        val activity = ActivityLifecycleTracker.currentActivity ?: return
        NavigationHelper.navigate(activity, "SHORT_PLAY_ID" to play, "open_Source" to "homepage", "YOUTUBE_URL" to "")
    }

    companion object {
        /** The dramas of the player's play_url_list, newest first, as it cached them (mv_video_data_<id>). */
        fun watched(): List<ShortPlay> {
            val config = MMKV.r("video_play_config")
            val ids: List<String> = config.g("play_url_list")?.takeIf { it.isNotEmpty() }
                ?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) } ?: emptyList()
            return ids.mapNotNull { config.e("mv_video_data_${it.toLong()}") as ShortPlay? }
        }
    }
}
