/*
 * Holds the LiveData that RewardsFragment observes. RewardsStore.refresh receives this instance
 * and fills the values. Task clicks are logged first. The join-group count and the claim go to
 * RewardsStore next, and a reload follows when needed.
 */
package checkin

import analytics.EventParam.ACTION
import analytics.EventParam.PAGE
import analytics.EventParam.TASK
import analytics.EventName.REWARDS_PAGE_ACTION
import androidx.lifecycle.MutableLiveData
import app.firebase.Analytics
import androidx.lifecycle.ViewModel
import com.zenvovia.now.data.SignBean
import com.zenvovia.now.data.TaskConfig

class RewardsViewModel : ViewModel() {
    val signList = MutableLiveData<List<SignBean>>()
    val refreshDone = MutableLiveData<Boolean>()
    val taskList = MutableLiveData<List<TaskConfig>>()
    /**
     * Starts at 0, so the fragment keeps the extra check-in button in its layout state until a
     * positive value arrives.
     */
    val coinsToAdd = MutableLiveData(0)
    /**
     * Starts false, so the check-in block stays visible until the store reports true.
     */
    val checkedIn = MutableLiveData<Boolean>(false)

    /** Loads sign-in days, tasks, coins and the extra check-in state (signing today in once a day). */
    fun refresh() = RewardsStore.refresh(this)

    /** Reports a task click; a finished task's coins are credited once and the page reloads. */
    fun reportTaskClick(taskConfig: TaskConfig, openSource: String) {
        // The analytics event is sent before any store change, for every task click.
        Companion.reportTaskClick(taskConfig, openSource)
        // Opening the community link is what the join-group task asks for.
        if (taskConfig.taskId == 10002 && taskConfig.completeStatus == 0) RewardsStore.count("join_group")
        // claim is the left operand, so it runs on every click. Task 10002 reloads even when claim
        // returns false, because its count may just have changed.
        if (RewardsStore.claim(taskConfig) || taskConfig.taskId == 10002) refresh()
    }

    companion object {
        fun reportTaskClick(taskConfig: TaskConfig, openSource: String) {
            // Only the 10004–10011 branches use this value. Ids 10001–10003 always log
            // "click_get", and any other id logs nothing.
            val action  = if (taskConfig.completeStatus != 0) "click_get" else "click_go"
            when(taskConfig.taskId){
                10001 ->{
                    Analytics.logEvent(REWARDS_PAGE_ACTION,
                        Pair(PAGE,openSource),
                        Pair(ACTION,"click_get"),
                        Pair(TASK,"facebook_login"))
                }
                10002 ->{
                    Analytics.logEvent(REWARDS_PAGE_ACTION,
                        Pair(PAGE,openSource),
                        Pair(ACTION,"click_get"),
                        Pair(TASK,"join_group"))
                }
                10003 ->{
                    Analytics.logEvent(REWARDS_PAGE_ACTION,
                        Pair(PAGE,openSource),
                        Pair(ACTION,"click_get"),
                        Pair(TASK,"watch_ad"))
                }
                10004,10005 ->{
                    Analytics.logEvent(REWARDS_PAGE_ACTION,
                        Pair(PAGE,openSource),
                        Pair(ACTION,action),
                        Pair(TASK,"unlock_${taskConfig.triggerCondition}"))
                }
                10006,10007,10008,10009 ->{
                    Analytics.logEvent(REWARDS_PAGE_ACTION,
                        Pair(PAGE,openSource),
                        Pair(ACTION,action),
                        Pair(TASK,"finish_ep_${taskConfig.triggerCondition}"))
                }
                10010,10011 ->{
                    Analytics.logEvent(REWARDS_PAGE_ACTION,
                        Pair(PAGE,openSource),
                        Pair(ACTION,action),
                        Pair(TASK,"finish_drama_${taskConfig.triggerCondition}"))
                }
            }

        }

    }
}
