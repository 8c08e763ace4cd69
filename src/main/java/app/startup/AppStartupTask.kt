/*
 * Runs startup work in order: starts PSSDK with a callback that later loads home data, records the
 * current version name and the first-installed version code, creates the notification channel on
 * Android O and later, subscribes to a messaging topic, and clears several counters and flags once
 * at least 24 hours have passed since the last reset. Each preference holder is created on first
 * need before it is read or written.
 */
package app.startup

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.notification.NotificationChannels
import app.prefs.CommonConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import app.startup2.AppInitializer
import com.applovin.impl.ex
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.mmkv.MMKV

/**
 * 应用启动任务：SDK 初始化、版本记录、通知渠道、FCM 订阅及每日配置重置
 */
class AppStartupTask(private val app: DramaNowApp) {

    fun run() {
        // 1. DataEye 工具标志
        cn.dataeye.android.utils.h_2.c = false

        // 2. PSSDK 初始化
        PSSDK.init(app, PSSDK.Config.Builder()
            .appId("YOUR_APP_ID")
            .vodAppId("YOUR_VOD_APP_ID")
            .securityKey("YOUR_SECURITY_KEY")
            .licenseAssertPath("vod.lic")
            .debug(false)
            .build(),
            SdkInitCallback(app)
        )

        // 3. 版本记录
        if (UserPrefs.prefs == null) UserPrefs.prefs = UserPrefs.createPrefs()
        val userPrefs = UserPrefs.prefs
        // -1 means no first-install version code has ever been stored, which sends the block below
        // down its one-time write path.
        val firstInstallVersionCode = userPrefs.getLong("sp_user_first_install_version_code", -1L)
        // If the package lookup throws, the stack trace is printed and an empty version name is
        // stored, so startup carries on.
        val versionName: String = try { AppInitializer.getApp().getPackageManager().getPackageInfo(AppInitializer.getApp().getPackageName(), 0).versionName } catch (e: Exception) { e.printStackTrace(); "" }
        if (TokenPrefs.prefs == null) TokenPrefs.prefs = TokenPrefs.createPrefs()
        TokenPrefs.prefs.edit().putString("app_version_name", versionName).apply()

        // Only a run with no stored code writes it, and later runs keep that value, so it holds
        // the version first installed rather than the current one.
        if (firstInstallVersionCode < 0) {
            if (UserPrefs.prefs == null) UserPrefs.prefs = UserPrefs.createPrefs()
            try {
                val pkg = app.getPackageManager().getPackageInfo(app.getPackageName(), 0)
                // longVersionCode needs API 28; older devices use the int versionCode widened to
                // Long. A failed lookup is swallowed and leaves the key unset, so the next start
                // tries again.
                UserPrefs.prefs.edit()
                    .putLong("sp_user_first_install_version_code",
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pkg.longVersionCode else pkg.versionCode.toLong())
                    .apply()
            } catch (_: Exception) { }
        }

        // 4. Notification Channel (Android O+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            // The channel id and name come from string resources and are then registered with the
            // system notification service.
            val channel = NotificationChannels.create(
                AppInitializer.getApp().getString(R.string.fcm_notification_channel_id),
                AppInitializer.getApp().getString(R.string.fcm_notification_channel)
            )
            (AppInitializer.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }

        // 5. FCM Topic 订阅
        FirebaseMessaging.getInstance()
            .subscribeToTopic("DRAMA_FLIX")
            .addOnCompleteListener(ex())

        // 6. CommonConfigPrefs 每日重置
        val currentTime = System.currentTimeMillis()
        if (CommonConfigPrefs.prefs == null) CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs()
        // A missing timestamp reads as 0, so the very first start counts as a full day elapsed and
        // resets at once. For example, a reset stored at 1,000 ms is next due at 86,401,000 ms or
        // later.
        val lastTime = CommonConfigPrefs.prefs.getLong("sp_config_once_day_time", 0L)
        // 距上次重置已满 24 小时
        if (currentTime - lastTime >= 86400000L) {
            MMKV.mmkvWithID("mv_common_config").n("mv_has_enter_video_detail", false)
            if (CommonConfigPrefs.prefs == null) CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs()
            // The daily block zeroes the hot-drama recommendation count and clears the
            // ask-notifications flag, so both can fire again in the new period.
            CommonConfigPrefs.prefs.edit().putInt("sp_set_hot_drama_recommend_has_show_count", 0).apply()
            if (UserPrefs.prefs == null) UserPrefs.prefs = UserPrefs.createPrefs()
            UserPrefs.prefs.edit().putBoolean("once_ask_notifications_permission", false).apply()
            if (CommonConfigPrefs.prefs == null) CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs()
            // The new reset time is read afresh instead of reusing currentTime and is written near
            // the end of the block, so the next 24-hour window starts from this reset.
            CommonConfigPrefs.prefs.edit().putLong("sp_config_once_day_time", System.currentTimeMillis()).apply()
            MMKV.mmkvWithID("mv_common_config").j(0, "mv_hot_float_has_show_count")
        }
    }
}
