/*
 * Packs several unrelated callbacks into one function object whose kind, fixed at construction,
 * decides how target and payload are read. invoke(Any?) binds a reward-list row for kind 1 and
 * handles a timed-purse click for kind 2. Kinds 0, 3 and every other value go on to
 * invoke(Throwable?). That method settles a future from a finished Deferred (0), removes a
 * Runnable from a Handler (3) or calls target with payload. Each branch casts target and payload
 * without checks, so a kind that doesn't match them throws ClassCastException.
 */
package app.reward

import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import scene.AdScene
import ads.AdShowHelper
import app.firebase.Analytics.track
import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import channel.EventBus
import checkin.RewardsFragment
import com.zenvovia.now.R
import com.zenvovia.now.data.TaskConfig
import com.zenvovia.now.data.TitleBean
import com.zenvovia.now.data.VideoPlayControlListEvent
import com.zenvovia.now.data.WatchItemBean
import com.zenvovia.now.weight.RewardCountDownView
import databinding.ItemTaskConfigBinding
import databinding.ItemTitleBinding
import databinding.ItemWatchBinding
import analytics.EventParam as EventKey
import events.EventName
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred

/**
 * Extends Lambda with arity 1 and implements (Any?) -> Any?, so one instance can be passed
 * wherever a one-argument Kotlin function is expected.
 */
class RewardCallback(
    @JvmField
    val kind:Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Lambda<Any?>(1),
    (Any?) -> Any? {
    /**
     * Returns Unit once dispatch finishes; for kinds 0, 3 and any other value the argument must be
     * null or a Throwable, or the cast throws.
     */
    override fun invoke(it: Any?): Any? {
        when(kind){
            0->invoke(it as Throwable?)
        1->{
            // For kind 1 the argument must be a BindingViewHolder; itemViewType selects the
            // binding class and the item class, and a view type outside these three leaves the row
            // unbound.
            val helper = it as BindingViewHolder
            when (helper.itemViewType) {
                R.layout.item_title -> {
                    val item = helper.p() as TitleBean
                    // the row binding is created once through its static bind method and cached on the holder
                    val cached = helper.t
                    val binding = if (cached == null) {
                        (ItemTitleBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, helper.itemView) as ItemTitleBinding).also { helper.t = it }
                    } else {
                        cached as ItemTitleBinding
                    }
                    binding.title.text = item.name
                }
                R.layout.item_watch -> {
                    val item = helper.p() as WatchItemBean
                    val cached = helper.t
                    val binding = if (cached == null) {
                        (ItemWatchBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, helper.itemView) as ItemWatchBinding).also { helper.t = it }
                    } else {
                        cached as ItemWatchBinding
                    }
                    val watchProgress = binding.watchProgress
                    val tasks = watchProgress.tasks
                    // The list is cleared before refilling because addAll alone would append to
                    // tasks left from an earlier bind; ascending order turns trigger conditions
                    // 30, 10, 20 into 10, 20, 30.
                    tasks.clear()
                    tasks.addAll(item.child.sortedBy { config -> config.triggerCondition })
                    // The task list was changed in place, so a redraw is requested here.
                    watchProgress.invalidate()
                    // The child with the largest triggerCondition (30 in the example above)
                    // supplies the logo and task name; without one, the logo and name from the
                    // last bind stay.
                    val topConfig = item.child.maxBy { taskConfig -> taskConfig.triggerCondition }
                    topConfig?.let {
                        val imageView = binding.ivTaskLogo
                        val url = it.iconUrl
                        // Coil loads the icon in the background and sets it on the ImageView when
                        // it arrives; the bind does not wait for it.
                        val imageLoader = coil.Coil.imageLoader(imageView.context)
                        val request = coil.request.ImageRequest.Builder(imageView.context)
                        request.data(url)
                        request.target(imageView)
                        imageLoader.enqueue(request.build())
                        binding.taskName.text = it.content
                    }
                    // A single child with completeStatus 1 is enough for the Get style; an empty
                    // child list gives false and the Go style.
                    val isComplete = item.child.any { it.completeStatus == 1 }
                    val rightButton = binding.rightButton
                    if (isComplete) {
                        // For kind 1, target must be a RewardsFragment and payload a BindingAdapter.
                        rightButton.text = (target as RewardsFragment).getString(R.string.get)
                        rightButton.setTextColor(Color.WHITE)
                        rightButton.setBackgroundResource(R.drawable.shape_reward_get)
                    } else {
                        rightButton.text = (target as RewardsFragment).getString(R.string.go)
                        rightButton.setTextColor(Color.parseColor("#E72861"))
                        rightButton.setBackgroundResource(R.drawable.shape_reward_go)
                    }
                }
                R.layout.item_task_config -> {
                    val item = helper.p() as TaskConfig
                    val cached = helper.t
                    val binding = if (cached == null) {
                        (ItemTaskConfigBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, helper.itemView) as ItemTaskConfigBinding).also { helper.t = it }
                    } else {
                        cached as ItemTaskConfigBinding
                    }
                    val imageView = binding.ivTaskLogo
                    val url = item.iconUrl
                    val imageLoader = coil.Coil.imageLoader(imageView.context)
                    val request = coil.request.ImageRequest.Builder(imageView.context)
                    request.data(url)
                    request.target(imageView)
                    imageLoader.enqueue(request.build())
                    // taskId picks the label and divider: 10011 and 10002 remove the divider with
                    // GONE, and the default shows content(completeCount/triggerCondition), so
                    // content Watch with 2 of 5 gives Watch(2/5).
                    when (item.taskId) {
                        10011 -> {
                            binding.lineBottom.visibility = View.GONE
                            binding.taskName.text =
                                "${item.content}(${item.completeCount}/${item.triggerCondition})"
                        }
                        10001 -> {
                            binding.taskName.text = item.content
                            val adapter = payload as BindingAdapter
                            // The divider becomes INVISIBLE, keeping its space, when the entry for
                            // layoutPosition + 1 is a TitleBean, and VISIBLE otherwise; both
                            // states are set so a reused holder never keeps the other one.
                            if (adapter.c(helper.layoutPosition+1) is TitleBean) binding.lineBottom.visibility = View.INVISIBLE
                            else  binding.lineBottom.visibility = View.VISIBLE
                        }
                        10002 -> {
                            binding.taskName.text = item.content
                            binding.lineBottom.visibility = View.GONE
                        }
                        // This branch counts against rewardTime instead of triggerCondition, so
                        // completeCount 1 with rewardTime 3 shows content(1/3).
                        10003 -> {
                            binding.lineBottom.visibility = View.VISIBLE
                            binding.taskName.text =
                                "${item.content}(${item.completeCount}/${item.rewardTime})"
                        }
                        else -> {
                            binding.lineBottom.visibility = View.VISIBLE
                            binding.taskName.text =
                                "${item.content}(${item.completeCount}/${item.triggerCondition})"
                        }
                    }
                    val rightButton = binding.rightButton
                    // Status 0 shows Get for taskIds 10001 to 10003 and Go for the rest, 1 shows
                    // Get, and 2 shows finish; any other status leaves the button as it was last
                    // bound on this holder.
                    when (item.completeStatus) {
                        0 -> {
                            when (item.taskId) {
                                10001 -> {
                                    rightButton.text = (target as RewardsFragment).getString(R.string.get)
                                    rightButton.setBackgroundResource(R.drawable.shape_reward_get)
                                    rightButton.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                                10002 -> {
                                    rightButton.text = (target as RewardsFragment).getString(R.string.get)
                                    rightButton.setBackgroundResource(R.drawable.shape_reward_get)
                                    rightButton.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                                10003 -> {
                                    rightButton.text = (target as RewardsFragment).getString(R.string.get)
                                    rightButton.setBackgroundResource(R.drawable.shape_reward_get)
                                    rightButton.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                                else -> {
                                    rightButton.text = (target as RewardsFragment).getString(R.string.go)
                                    rightButton.setBackgroundResource(R.drawable.shape_reward_go)
                                    rightButton.setTextColor(Color.parseColor("#E72861"))
                                }
                            }
                        }
                        1 -> {
                            rightButton.text = (target as RewardsFragment).getString(R.string.get)
                            rightButton.setBackgroundResource(R.drawable.shape_reward_get)
                            rightButton.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                        2 -> {
                            rightButton.text = (target as RewardsFragment).getString(R.string.finish)
                            rightButton.setBackgroundResource(R.drawable.shape_reward_finish)
                            rightButton.setTextColor(Color.parseColor("#E72861"))
                        }
                    }
                    // The coin count is passed as the format argument of the add string, so
                    // rewardCoin 50 is passed as "50".
                    val string = (target as RewardsFragment).getString(R.string.add, "${item.rewardCoin}")
                    binding.coins.text = string
                }
            }

        }
        2->{
            // For kind 2, target is the clicked RewardCountDownView and payload the Activity that
            // shows the ad; the click is tracked before the state check, so every click is logged.
            val view = target as RewardCountDownView
            track(view.clickEventName, Pair(EventKey.ACTION, "click_timed_purse"))
            // An ad is shown only in state 1, after VideoPlayControlListEvent(false) is posted;
            // any other state only records a not_time_rewards result from the short_tab source.
            if (view.state == 1) {
                EventBus.post(VideoPlayControlListEvent(false))
                AdShowHelper.showBestAd(payload as Activity, "timed", null, AdScene.timedPrimaryAd, AdScene.timedSecondaryAd)
            } else {
                track(
                    EventName.TIMED_RESULT,
                    Pair(EventKey.ACTION, "not_time_rewards"),
                    Pair(EventKey.SOURCE, "short_tab")
                )
            }
        }
            3->invoke(it as Throwable?)
            else->invoke(it as Throwable?)
        }
        return Unit
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun invoke(e: Throwable?) {
        when (kind) {
            // For kind 0, target is the completer of a CallbackToFutureAdapter future and payload
            // the Deferred whose finish led to this call; a null e means it finished normally.
            0 -> {
                // settles the pending future from the finished job and releases the completer's references
                if (e != null) {
                    // A coroutine cancellation becomes a cancelled future rather than a failed
                    // one, so callers see isCancelled instead of an ExecutionException.
                    if (e is CancellationException) {
                        val holder = target as CallbackToFutureAdapter.Completer<Any?>
                        // The completer marks the attempt and releases its references only when
                        // the future takes the result.
                        holder.setCancelled()
                    } else {
                        val holder = target as CallbackToFutureAdapter.Completer<Any?>
                        holder.setException(e)
                    }
                } else {
                    val holder = target as CallbackToFutureAdapter.Completer<Any?>
                    // getCompleted throws IllegalStateException on an unfinished Deferred, so this
                    // path holds only after completion; it is experimental API, which is why the
                    // opt-in above is needed.
                    val value = (payload as Deferred<*>).getCompleted()
                    holder.set(value)
                }
            }
            // Kind 3 removes every pending post of the payload Runnable from the target Handler;
            // every other kind calls target as a one-argument function with payload.
            3 -> (target as android.os.Handler).removeCallbacks(payload as Runnable)
            else -> (target as (Any?) -> Unit)(payload)
        }
    }
}
