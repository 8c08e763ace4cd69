/*
 * Configures the check-in list's adapter and routes item clicks. setup registers layouts per model
 * type; kind 0 sends sign-item clicks to the fragment, and any other kind registers title, task
 * and watch types, handling their clicks through fresh instances of this class with kind 1 (watch
 * items) or 2 (task items). onClick then branches on that kind. All effects go through the
 * fragment: reports via its view model, navigation, starting activities and toasts.
 */
package checkin

import adapter.BaseViewHolder
import adapter.ItemAdapter
import scene.AdScene
import ads.AdShowHelper
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.reward.RewardCallback as TaskBindCallback
import callbacks.ListCallbacks
import com.zenvovia.now.R
import com.zenvovia.now.data.SignBean
import com.zenvovia.now.data.TaskConfig
import com.zenvovia.now.data.TitleBean
import com.zenvovia.now.data.WatchItemBean
import app.prefs.CommonConfigPrefs
import sorting.TaskConfigComparator
import toast.ToastUtils

/**
 * Sets up the check-in list adapter (kind 0: sign list, other kinds: task list)
 * and handles clicks on watch items (kind 1) and task items (other kinds).
 */
class CheckInListSetup(
    private val fragment: CheckInFragment,
    private val kind: Int
) {
    fun setup(adapter: ItemAdapter, v: RecyclerView) {
        when (kind) {
            0 -> {
                // Kind 0 has only sign items, so one layout and one bind callback cover the whole
                // list.
                adapter.addType<SignBean>(R.layout.item_sign)
                adapter.onBind = ListCallbacks.signItemBind
                adapter.addClick(R.id.itemSign) {
                    fragment.onClick(this)
                }
            }
            else -> {
                adapter.addType<TitleBean>(R.layout.item_title)
                adapter.addType<TaskConfig>(R.layout.item_task_config)
                adapter.addType<WatchItemBean>(R.layout.item_watch)
                adapter.onBind = TaskBindCallback(1, fragment, adapter)
                adapter.addClick(R.id.itemWatch) {
                    // A new instance is built with kind 1 so onClick takes the watch branch
                    // whatever kind this setup instance was given.
                    CheckInListSetup(fragment, 1).onClick(this)
                }

                adapter.addClick(R.id.itemTask) {
                    // Kind 2 only needs to differ from 1, since every kind but 1 falls into the
                    // task branch.
                    CheckInListSetup(fragment, 2).onClick(this)
                }
            }
        }
    }

    fun onClick(holder: BaseViewHolder) {
        when (kind) {
            1 -> {
                // Status 2 means the reward was already received, 1 means the task is in progress.
                val item = holder.model as WatchItemBean
                val taskList = item.child
                // all returns true on an empty list, so a watch item with no children shows the
                // reward-received toast.
                val allDone =
                    taskList.all { it.completeStatus == 2 }
                val anyInProgress = taskList.any { it.completeStatus == 1 }

                if (allDone) {
                    ToastUtils.show(
                        fragment.getString(R.string.task_reward_received),
                        0,
                        Handler(Looper.getMainLooper())
                    )
                } else if (anyInProgress) {
                    // anyInProgress already guarantees a status-1 child, and sorting keeps every
                    // element, so the return fallback is not reached in this branch.
                    val task = taskList.sortedWith(TaskConfigComparator(2))
                        .firstOrNull { it.completeStatus == 1 }
                        ?: return
                    with(fragment) {
                        viewModel.reportTaskClick(task, pageSource)
                    }
                } else {
                    // Reached when no child is in progress and not all are done; for example,
                    // statuses [0, 2] lead here.
                    fragment.navigateToMain()
                }

            }

            else -> {
                val item = holder.model as TaskConfig
                if (item.completeStatus == 2) {
                    ToastUtils.show(
                        fragment.getString(R.string.task_reward_received),
                        0,
                        Handler(Looper.getMainLooper())
                    )
                } else {
                    // Task ids pick the action: 10001 only reports, 10002 opens the community
                    // link, 10003 plays a rewarded ad, and any other id reports and may navigate.
                    when (item.taskId) {
                        10001 -> {
                            with(fragment) {
                                viewModel.reportTaskClick(
                                    item, pageSource
                                )
                            }
                            item.completeStatus
                        }

                        10002 -> {
                            // With an empty community link nothing happens at all, not even the
                            // click report.
                            if (CommonConfigPrefs.getCommunityManage()
                                    .isNotEmpty()
                            ) {
                                val intent = Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        CommonConfigPrefs.getCommunityManage()
                                    )
                                )
                                // resolveActivity confirms an app can open the link; startActivity
                                // with an unresolvable intent would throw
                                // ActivityNotFoundException, so the report and launch are skipped
                                // instead.
                                if (fragment.activity != null
                                    && intent.resolveActivity(
                                        fragment.requireActivity().packageManager
                                    ) != null
                                ) {
                                    with(fragment) {
                                        viewModel.reportTaskClick(
                                            item, pageSource
                                        )
                                    }
                                    fragment.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW, Uri.parse(
                                                CommonConfigPrefs.getCommunityManage()
                                            )
                                        )
                                    )
                                }
                            }
                        }

                        10003 -> {
                            with(fragment) {
                                viewModel.reportTaskClick(item, pageSource)
                                // On reward, RewardAdCallback with kind 1 counts "watch_ad" and
                                // refreshes the view model, so the task's new state appears once
                                // the ad pays out.
                                AdShowHelper.showRewardedAd(
                                    requireActivity(), true, "task_watch_ad", null, null,
                                    onClosed = AdScene.REWARD, onNotReady = null, onComplete = null,
                                    onRewarded = RewardAdCallback(fragment, 1)
                                )
                            }
                        }

                        else -> {
                            with(fragment) {
                                viewModel.reportTaskClick(
                                    item, pageSource
                                )
                                // Only an unstarted task (status 0) leaves for the main screen; a
                                // status-1 task is reported and the user stays here.
                                if (item.completeStatus == 0) {
                                    navigateToMain()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
