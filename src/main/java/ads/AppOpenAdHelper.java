/*
 * Decides, when the app returns to the foreground, whether to show an app-open ad and how. It
 * reads the current activity from ActivityLifecycleTracker and passes it through a chain of gates.
 * The gates are the splash screens, the post-initialization flag, the enable switch, the
 * newbie-protection count, the minimum interval since the last show and any listed ad already on
 * screen. Show mode 0 shows a ready cached ad over the current activity at once. Show mode 1 opens
 * HotOpenActivity, which is given the scene id.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.lifecycle.ActivityLifecycleTracker;
import app.playback.AdLogger;
import app.playback.FloatWindowPrefs;
import app.startup2.AppInitializer;
import ads.loader.AdLoader;
import admanager.AdManager;
import model.AdInstance;
import java.util.Arrays;
import adapters.AdapterUtils;
import utils.ExceptionUtils;
import scene.AdScene;
import kotlin.Pair;
import com.zenvovia.now.R;
import com.zenvovia.now.page.splash.HotOpenActivity;
import com.zenvovia.now.page.splash.SplashActivity;
import com.seldevio.ads.max.MaxShortAppOpenAd;

public abstract class AppOpenAdHelper {
    public static void showAppOpenAd() {

        // With no tracked activity, nothing is logged or shown.
        Activity curAct = ActivityLifecycleTracker.currentActivity;
        if (curAct != null) {
            // No ad is started while either splash screen is on top; mode 1 would otherwise launch
            // HotOpenActivity over itself.
            if (curAct instanceof SplashActivity) return;
            if (curAct instanceof HotOpenActivity) return;

            // The first switch after initialization only calls resetInitDone and shows nothing, so
            // ads come from later switches.
            if (AppInitializer.isInitDone()) {
                AppInitializer.resetInitDone();
            } else {
                if (!AdapterUtils.isAppOpenEnabled()) {
                    ExceptionUtils.log("前后台切换 广告场景关闭");
                } else {
                    int playTimes = AdapterUtils.getNewbieProtectCount();
                    int shownCount = AdapterUtils.getShownCount();
                    long intervalTime = AdapterUtils.getIntervalMillis();
                    ExceptionUtils.log("前后台切换广告_配置间隔时长_" + intervalTime + "_配置新手保护次数=" + playTimes + "_已经展示次数=" + shownCount);
                    // Example: protect count 2 and shown count 0 means the next two switches raise
                    // the count to 1 and then 2 without an ad. On the third switch 2 < 2 fails, so
                    // the flow goes on. The count stops rising after protection ends.
                    if (shownCount < playTimes) {
                        AdapterUtils.setShownCount(shownCount + 1);
                        ExceptionUtils.log("前后台切换 广告场景 新手保护期");
                    } else {
                        String scenesId;
                        // The scene id is taken from the float-window flag and the flag is cleared
                        // at once. So it applies to this one switch, even if the interval check
                        // below skips it.
                        if (FloatWindowPrefs.Companion.isFloatWindowScenesEnabled()) {
                            scenesId = "dialog_out";
                        } else {
                            scenesId = "switch_app";
                        }
                        FloatWindowPrefs.Companion.clearFloatWindowScenes();

                        long lastShowTime = AdapterUtils.getLastShownTime();
                        // Example: interval 30000 ms with the last show 10000 ms ago gives 10000 <
                        // 30000, so a not_show_same_scene event is logged and nothing is shown.
                        if (System.currentTimeMillis() - lastShowTime < intervalTime) {
                            AdLogger.logEvent(AdType.Splash, scenesId, "not_show_same_scene");

                            ExceptionUtils.log("The app open ad is 在间隔期.");
                            return;
                        } else {
                            Context context = AdManager.context;
                            // If any of these four ad placements reports showing, this switch is
                            // skipped, so no second full-screen ad opens over it.
                            AdInstance adInstance = AdManager.findAd(Arrays.asList(new String[]{
                                    "reward_ad",
                                    "int_ad",
                                    "splash_start_ad",
                                    "splash_session_ad"
                            }));
                            if (adInstance != null && adInstance.isShowing()) {
                                ExceptionUtils.log("The app open ad is showing.");
                                return;
                            }

                            // The show mode comes from configuration; any value other than 0 or 1
                            // falls through and shows nothing.
                            if (AdapterUtils.getShowMode() == 0) {
                                ExceptionUtils.log("The app open ad 立即展示");
                                AdScene switchAd = AdScene.DEFAULT;
                                AdLoader loader = AdManager.getLoader("splash_session_ad");
                                AdInstance ad = loader != null ? loader.fetchAd(scenesId) : null;
                                // Only a MaxShortAppOpenAd that reports ready is shown. A missing
                                // loader, another ad type or an ad that is not ready logs
                                // not_show_not_ready instead.
                                if (ad instanceof MaxShortAppOpenAd && ((MaxShortAppOpenAd) ad).isReady()) {
                                    MaxShortAppOpenAd maxShortAppOpenAd = (MaxShortAppOpenAd) ad;
                                    maxShortAppOpenAd.setScenesId(scenesId);
                                    maxShortAppOpenAd.show(curAct, new RewardAdListener(1, null, null, null, switchAd));
                                } else {
                                    AdLogger.logEvent(AdType.Splash, scenesId, "not_show_not_ready");
                                }
                            } else if (AdapterUtils.getShowMode() == 1) {
                                ExceptionUtils.log("The app open ad 现请求");
                                Activity act = curAct;
                                boolean preload = false;
                                // The params array always holds one pair, so preload is always
                                // true and the scene id is put on the intent under the key
                                // "switch_app".
                                Pair[] params = new Pair[]{new Pair<>("switch_app", scenesId)};
                                Intent intent = new Intent(act, HotOpenActivity.class);
                                if (!(params.length == 0)) {
                                    preload = true;
                                }
                                if (preload) {
                                    AdapterUtils.putParams(intent, params);
                                }
                                act.startActivity(intent);

                                // From API 34 the fade is set through overrideActivityTransition
                                // with 0, the open-transition type. Older versions use
                                // overridePendingTransition.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    act.overrideActivityTransition(0, R.anim.page_fade_in, R.anim.page_fade_out);
                                } else {
                                    act.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
