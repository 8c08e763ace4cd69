/*
 * Bundles many small deferred actions into one Runnable. The constructor stores a target object c
 * and a selector b, and run() casts c to the type the chosen branch expects and performs one step
 * on it. Those steps include invalidating a menu, driving lifecycle events, showing a network
 * dialog, reporting native ad events and starting an activity. The private helper a() serves only
 * selector 9 and forwards a Lottie task's result to its listeners. Each instance acts only on its
 * own c, so the caller must pair each selector with an object of the matching type.
 */
package androidx.activity

import adinfo.AdInfoMapper
import admanager.AdManager
import db.AdFormat
import db.AdUnit

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleCounters
import app.prefs.CommonConfigPrefs
import app.page.handlers.LambdaDispatcher
import com.airbnb.lottie.LottieTaskResult
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.bytedance.sdk.shortplay.api.PSSDK
import com.drake.brv.PageRefreshLayout
import com.drake.net.R
import com.drake.net.scope.DialogCoroutineScope
import com.zenvovia.now.ad.VideoPauseView
import com.zenvovia.now.page.GuideActivity
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.me.LanguageActivity
import com.zenvovia.now.page.me.UploadDataActivity
import com.zenvovia.now.page.pop.NewUserRewardPop
import com.zenvovia.now.page.pop.ReminderPop
import com.zenvovia.now.page.pop.RewardRetainPop
import com.zenvovia.now.page.search.SearchActivity
import com.zenvovia.now.page.splash.HotOpenActivity
import app.binding.SearchBinding
import intents.IntentExtras
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import ads.ResultCallback
import ads.NativeAdHolder as NativeAdController
import netdialog.DialogCancelListener
import pagectl.PageController
import app.popup.NewUserRewardAction
import refresh.RefreshState
import toast.ToastUtils
import ads.AdShowHelper
import java.io.InputStream
import java.util.Arrays

/**
 * Runs one of several deferred tasks, chosen by [b], against [c].
 */
class d_2(
        val c: Any?,
        val b: Int
) : Runnable {

        // Delivers a finished Lottie result to its value listener or, on failure, to the failure listeners
        private fun a() {
                val task = c as LottieTaskResult<Any?>
                // A null result means the task has no outcome yet, so neither the value path nor
                // the failure path runs.
                val result = task.d
                if (result != null) {
                        val value = result.value
                        if (value != null) {
                                task.b(value)
                        } else {
                                val error = result.exception
                                synchronized(task) {
                                        // The failure listeners are copied while the task's lock
                                        // is held, so the loop below walks a snapshot and a
                                        // listener added or removed meanwhile does not disturb it.
                                        val listeners = ArrayList(task.b)
                                        if (listeners.isEmpty()) {
                                                // An error with no listener is only logged and is
                                                // not thrown.
                                                Logger.warning("Lottie encountered an error but no failure listener was added:", error)
                                        } else {
                                                for (listener in listeners) {
                                                        listener.onResult(error)
                                                }
                                        }
                                }
                        }
                }
        }

        /**
         * Each branch casts c itself, so a selector paired with a non-null object of another type
         * throws ClassCastException when run. Branches with nullable casts pass a null c on to the
         * called method unchanged.
         */
        public override fun run() {
                val target = c
                when (b) {
                0 -> (target as ComponentActivity).invalidateMenu()
                // Runs the pending callback at most once: it is cleared right after, so a second
                // run finds null and does nothing.
                1 -> (target as ReportFullyDrawnExecutor).let { container ->
                        container.c?.run()
                        container.c = null
                }

                // Selectors 2 and 6 do nothing. Selector 3 has no branch of its own and falls to
                // the else case.
                2 -> {}
                4 -> ActivityCompat.recreate(target as Activity)
                5 -> {
                        @Suppress("UNCHECKED_CAST")
                        val transitioningViews = target as ArrayList<View>
                        // 4 equals View.INVISIBLE, so the views are hidden but keep their layout
                        // space.
                        for (view in transitioningViews) view.visibility = 4
                }
                6 -> {}
                7 -> {
                        val context = target as ProcessLifecycleCounters
                        val registry = context.h
                        // Pause must come before stop. When c is 0, d is set and ON_PAUSE is sent,
                        // which lets the stop check below pass in the same run. For example, c = 0
                        // and b = 0 sends ON_PAUSE and then ON_STOP, while c = 1, b = 0 and d
                        // false sends neither.
                        if (context.c == 0) {
                          context.d = true
                          registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                        }

                        if (context.b == 0 && context.d) {
                          registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                          // f records that ON_STOP has been sent.
                          context.f = true
                        }
                }
                // Closes the stream without letting a failure to close escape.
                8 -> Utils.closeQuietly(target as InputStream?)
                9 -> a()
                10 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity?)
                11 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2?)

                12 -> MessagingServiceImpl.b(target as AppLovinCommunicatorMessage?)
                13 -> MaxNativeAdView.c(target as MaxNativeAdView?)
                14 -> MaxAdPlacer.b(target as MaxAdPlacer?)
                15 -> {
                        val pl = target as PageRefreshLayout
                        // Loading starts only from the idle state, so a refresh or load already in
                        // progress is not started a second time. The callback b1, if set, then
                        // receives the layout.
                        if (pl.state == RefreshState.None) {
                          pl.v(RefreshState.Loading)
                          pl.b1?.invoke(pl)
                        }
                }

                16 -> {
                        val self = target as DialogCoroutineScope
                        val activity = self.g
                        // Falls back to a progress dialog when the scope has none
                        val nw = self.h ?: ProgressDialog(activity).apply {
                                setMessage(activity.getString(R.string.net_dialog_msg))
                        }

                        // The dialog is stored back into h, so later runs reuse the same instance
                        // instead of creating another.
                        self.h = nw
                        val cancelable = self.i

                        // A null i leaves the dialog's own cancelable setting as it is.
                        if (cancelable != null)
                                nw.setCancelable(cancelable)

                        // Cancelling the dialog is routed to a listener built around this scope.
                        nw.setOnCancelListener(DialogCancelListener(self))
                        // Showing a window for an activity that is finishing is skipped. The
                        // dialog is still created and stored in h.
                        if (!activity.isFinishing) {
                                nw.show()
                        }
                }

                17 -> {
                        val self = target as NativeAdController
                        // Two reports are made for the same loaded ad: first its details, then a
                        // close event. Each one is skipped when no ad is loaded or no event
                        // listener is registered.
                        self.loadedAd?.also { ad ->
                                AdManager.eventListener?.let { adRequester ->
                                        val nativeAdReq = AdUnit("native", 1, ad.adUnitId)
                                        nativeAdReq.format = AdFormat.NATIVE
                                        adRequester.reportAdDetails(nativeAdReq, false, self.extraParams, self.placement, AdInfoMapper.toAdInfo(self.loadedAd!!))
                                }
                        }

                        self.loadedAd?.also { ad ->
                                AdManager.eventListener?.let { adRequester ->
                                    val adRec = AdUnit("native", 1, ad.adUnitId)
                                    adRec.format = AdFormat.NATIVE
                                    adRequester.onAdClosed(adRec, self.placement, AdInfoMapper.toAdInfo(self.loadedAd!!))
                                }
                        }
                }

                18 -> {
                        val self = target as kotlin.jvm.internal.Ref.ObjectRef<*>
                        val videoPauseView = self.element as VideoPauseView
                        // The current time in milliseconds becomes the display id and is written
                        // both to the view and into the event sent with the ad.
                        videoPauseView.displayId = "${System.currentTimeMillis()}"
                        // The event holds that id and a fixed position of 1. It is copied into a
                        // HashMap<String, Any> for the ad call, which runs only while the view's
                        // binding is non-null.
                        val event = hashMapOf<String, String>().apply {
                                put("display_id", videoPauseView.displayId)
                                put("position", "1")
                        }

                        videoPauseView.binding?.let { binding ->
                                AdShowHelper.showNativeAdDefault(binding.topFrame, "drama_pause", HashMap<String, Any>(event))
                        }
                }

                19 -> (target as GuideActivity).onBackPressed()
                // Loading is switched off before MainActivity is started.
                20 -> (target as LanguageActivity).let { laccount ->
                        laccount.setLoading(false)

                        // pairs is an empty array, so the extras step below is skipped and
                        // MainActivity starts with an intent that carries no extras.
                        val pairs = Arrays.copyOf(arrayOf<Pair<String, Any?>>(), 0)
                        val intent = Intent(laccount, MainActivity::class.java)
                        if (pairs.isNotEmpty())
                                IntentExtras.putExtras(intent, *Arrays.copyOf(pairs, pairs.size))
                        laccount.startActivity(intent)
                }

                21 -> {
                        // A null result or list gives a null count, which shows up as the text
                        // null at the end of the toast. The toast is given a handler on the main
                        // looper.
                        val feedResultBean = target as PSSDK.FeedListLoadResult?
                        val listCount = feedResultBean?.dataList?.size
                        ToastUtils.show("首页加载成功_$listCount", 0, Handler(Looper.getMainLooper()))
                }

                22 -> (target as UploadDataActivity).setLoading(false)
                23 -> {
                        (target as TextView).let { text ->
                                val colors = intArrayOf(Color.parseColor("#FFF48D"), Color.parseColor("#FFCC48"))
                                val positions = floatArrayOf(0.0f, 1.0f)
                                val height = text.height.toFloat()
                                // The gradient runs vertically from the top edge to the view's
                                // current height, for example from 0 to 48 for a view 48 px tall,
                                // and CLAMP repeats the end colors beyond that span. A view that
                                // has not been laid out yet has height 0, so its gradient has no
                                // span.
                                val shader = LinearGradient(0.0f, 0.0f, 0.0f, height, colors, positions, Shader.TileMode.CLAMP)
                                text.paint.shader = shader
                                // Forces a redraw so the new shader is drawn.
                                text.invalidate()
                        }
                }

                24 -> (target as NewUserRewardPop).let { newUser ->
                        val blk = NewUserRewardAction(newUser, 1)

                        // When no loader is registered under this key, nothing is loaded.
                        // Otherwise the wait time comes from the common config prefs and the
                        // result goes through the callback built above.
                        AdManager.getLoader("native_ad")?.load(
                                "new_user_reward",
                                CommonConfigPrefs.getRewardLoadingTime(),
                                ResultCallback(0, blk)
                        )
                }

                25 -> ReminderPop.openGuideActivity(target as ReminderPop)
                26 -> (target as RewardRetainPop).let { pop ->
                        val action = LambdaDispatcher(pop, 13)

                        // Same load as the new-user branch, under a different placement and with
                        // the dispatcher as the result handler.
                        AdManager.getLoader("native_ad")?.load(
                                "exit_app",
                                CommonConfigPrefs.getRewardLoadingTime(),
                                ResultCallback(0) { action(it) }
                        )
                }
                27 -> (target as PageController).update()
                // The binding is cast to SearchBinding before its input field takes focus.
                28 -> ((target as SearchActivity).binding as SearchBinding).input.requestFocus()
                else -> (target as HotOpenActivity).finishSplash(true)
                }
        }
}
