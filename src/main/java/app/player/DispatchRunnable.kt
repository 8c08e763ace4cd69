/*
 * Runs one small deferred action against a target object, choosing the action by the integer
 * branch given at construction and casting target to the type that branch expects. Callers post
 * instances to a Handler: NativeAdFragment schedules branch 3 three seconds after each resume, and
 * VideoDetailLambda schedules branch 0 two hundred milliseconds after a message. The runnable
 * keeps no state beyond target and branch, so one instance can run more than once. A target of the
 * wrong type for its branch fails with ClassCastException when the runnable runs, not when it is
 * built.
 */
package app.player

import android.util.Log
import android.view.View
import android.webkit.WebView
import app.binding.WatchAllBinding
import app.util3.Loader
import channel.EventBus
import com.zenvovia.now.data.VideoNativeScrollNextPageEvent
import com.zenvovia.now.page.video.VideoDetailActivity
import com.zenvovia.now.page.video.VideoJOWODetailActivity
import com.zenvovia.now.weight.CircularProgressBar
import com.zenvovia.now.weight.RewardCountDownView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.j_2
import com.google.firebase.messaging.a0_2
import com.google.firebase.messaging.p_2
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A2
import com.inmobi.media.C1
import com.inmobi.media.G0
import com.inmobi.media.N
import com.inmobi.media.Q3
import com.inmobi.media.S1
import com.inmobi.media.S9
import com.inmobi.media.W9
import com.inmobi.media.X0
import com.inmobi.media.b1_2
import f9.ConsentHelper
import i6.Session
import com.google.android.material.sidesheet.SideSheetTask
import y.AppLovinInitListener
import y9.SessionHolder
import z6.AdInitHolder
import java.util.concurrent.Executor as TaskExecutor

/**
 * branch selects the case in run(); values with no case of their own, such as 8 or anything above
 * 28, fall through to the final else and cast target to b1_2.
 */
class DispatchRunnable(private val target: Any, private val branch: Int) : Runnable {
    override fun run() {
        when (branch) {
            0 -> (target as VideoDetailActivity).adUnlockPop?.dismiss()
            1 -> {
                val fragment = target as VideoPageFragment
                (fragment.binding!! as WatchAllBinding).llWatchAll.visibility = View.VISIBLE
            }
            2 -> target as VideoJOWODetailActivity
            3 -> {
                val fragment = target as NativeAdFragment
                // The post comes three seconds after resume, so the fragment may already be
                // detached; a null activity means the scroll event is dropped.
                if (fragment.activity != null) {
                    EventBus.post(VideoNativeScrollNextPageEvent())
                }
            }
            4 -> CircularProgressBar.refresh(target as CircularProgressBar)
            5 -> {
                val view = target as RewardCountDownView
                view.binding?.titleView?.visibility = View.GONE
                view.binding?.subtitleView?.visibility = View.GONE
            }
            6 -> {
                // The AppLovin init listener runs on the holder's own executor, not on the thread
                // that ran this runnable.
                val holder = target as AdInitHolder
                (holder.executor as TaskExecutor).execute(AppLovinInitListener(holder, 12))
            }
            // Assigning the alignment to itself leaves the value unchanged but runs the property
            // setter again, so its side effects repeat.
            7 -> (target as CarouselLayoutManager).run { carouselAlignment = carouselAlignment }
            9 -> {
                val task = target as SideSheetTask
                task.pending = false
                val sheet = task.sheet as SideSheetBehavior<*>
                // While the drag helper still reports movement, settle is called again with the
                // stored target state to continue the animation; once movement stops, a sheet
                // still in state 2 (SideSheetBehavior's settling state) is set to the target state
                // directly.
                if (task.drag?.continueSettling(true) == true) task.settle(task.state)
                else if (sheet.state == 2) task.setSheetState(task.state)
            }
            10 -> (target as c_2).t(true)
            11 -> {
                val holder = target as j_2
                val isOpen = holder.h.isPopupShowing
                // The value of h.isPopupShowing at the moment this runs is passed to t and also
                // stored in m, so both follow the same reading.
                holder.t(isOpen)
                holder.m = isOpen
            }
            12 -> (target as TextInputLayout).editText!!.requestLayout()
            13 -> (target as ConsentHelper).update(false)
            14 -> {
                val queue = target as p_2
                // Locking on d stops other writers from changing it during serialization; each
                // element is appended followed by c, so elements "x" and "y" with c "," are stored
                // as "x,y," under key b, and commit writes synchronously.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val key = queue.b
                    val builder = StringBuilder()
                    for (s in queue.d) {
                        builder.append(s)
                        builder.append(queue.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            15 -> {
                val service = target as a0_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${service.a.action} finishing.")
                // The intent's action is logged first, and then b receives a null result, which
                // ends the wait on the slow service.
                service.b.trySetResult(null)
            }
            16 -> {
                val comp = target as Loader
                comp.worker.stop()
            }
            17 -> {
                val adHolder = target as SessionHolder
                val session = adHolder.session as Session
                // Calling stop and reset before start restarts the session from a cleared state,
                // using its stored first and second values.
                session.stop()
                session.reset()
                session.start(session.first, session.second)
            }
            18 -> InMobiAudio.a(target as InMobiAudio)
            19 -> A2.a(target as A2)
            20 -> C1.a(target as C1)
            21 -> G0.a(target as G0)
            22 -> N.a(target as N)
            23 -> Q3.a(target as Q3)
            24 -> S1.a(target as WebView)
            25 -> S9.a(target as S9)
            26 -> W9.a(target as W9)
            27 -> X0.b(target as com.inmobi.media.k_2)
            28 -> com.inmobi.media.b_2.b(target as com.inmobi.media.b_2)
            else -> b1_2.a(target as b1_2)
        }
    }
}
