package checkin

import app.prefs.UserPrefs
import com.tencent.mmkv.MMKV
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.PointBean
import com.zenvovia.now.data.PointRecordBean
import com.zenvovia.now.data.SignBean
import com.zenvovia.now.data.TaskConfig
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rewards state the app keeps itself (no rewards server): the 7-day sign-in streak, task
 * progress counters (per day for daily tasks), coins and their record, in the MMKV store
 * "rewards". The sign-in and task reward settings ship in assets/rewards_config.json.
 */
object RewardsStore {
    private val store get() = MMKV.mmkvWithID("rewards")
    private val config by lazy {
        JSONObject(DramaNowApp.instance.assets.open("rewards_config.json").bufferedReader().use { it.readText() })
    }

    private fun day(offset: Int = 0) = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis() + offset * 86_400_000L))

    val coins get() = store.decodeInt("coins", 0)

    /** Adds [amount] coins (negative spends) and appends the change, described in words, to the record, newest first. */
    @Synchronized
    fun credit(amount: Int, description: String) {
        val before = coins
        store.j(before + amount, "coins")
        val record = JSONArray(store.decodeString("record") ?: "[]")
        val time = System.currentTimeMillis().toString()
        val entry = JSONObject().put("changeType", if (amount >= 0) 1 else 2).put("changeValue", amount)
            .put("createTime", time).put("description", description).put("beforeChange", before).put("afterChange", before + amount)
        store.m("record", JSONArray().put(entry).also { for (i in 0 until record.length()) it.put(record.get(i)) }.toString())
        DramaNowApp.pointLiveData.postValue(PointBean(before + amount))
        // The balance the Me tab and the player's unlock check read.
        UserPrefs.prefs.edit().putInt("app_user_coins", before + amount).apply()
    }

    /** The coin record, newest first. */
    fun record(): List<PointRecordBean> = JSONArray(store.decodeString("record") ?: "[]").let { a ->
        (0 until a.length()).map { a.getJSONObject(it) }.map {
            PointRecordBean(it.getInt("changeType"), it.getInt("changeValue"), it.getString("createTime"),
                it.getString("description"), it.getInt("beforeChange"), it.getInt("afterChange"))
        }
    }

    /** Counts one more step of [counter] ("unlock", "episode", "drama", "watch_ad", "join_group") today and overall. */
    @Synchronized
    fun count(counter: String) {
        store.j(progress(counter, true) + 1, "count_${counter}_${day()}")
        store.j(progress(counter, false) + 1, "count_$counter")
    }

    private fun progress(counter: String, daily: Boolean) =
        store.decodeInt(if (daily) "count_${counter}_${day()}" else "count_$counter", 0)

    /** Gives a finished task's coins once (once a day for daily tasks); false if not finished or already given. */
    @Synchronized
    fun claim(task: TaskConfig): Boolean {
        if (task.completeStatus != 1) return false
        store.j(1, claimKey(task.taskId, task.whetherDaily == 1))
        credit(task.rewardCoin, task.content)
        return true
    }

    private fun claimKey(taskId: Int, daily: Boolean) = if (daily) "claimed_${taskId}_${day()}" else "claimed_$taskId"

    /** Gives today's extra sign-in coins once (after the rewarded ad). */
    @Synchronized
    fun claimExtra(): Boolean {
        if (store.decodeString("last_sign") != day() || store.decodeString("extra_day") == day()) return false
        store.m("extra_day", day())
        credit(extraToday(), DramaNowApp.instance.getString(R.string.coins_record_check_in_extra))
        return true
    }

    private fun signConfig(day: Int) = config.getJSONArray("sign").getJSONObject((day - 1).coerceIn(0, 6))

    private fun extraToday() = signConfig(store.decodeInt("streak", 0)).getInt("extra")

    /**
     * Loads everything into [vm]. The first call of a day signs today in (the streak goes on from
     * yesterday, else starts again at day 1; after day 7 a new week starts), credits its coins and
     * delivers today's entry in state 1 so the page shows the reward; later calls show it signed.
     */
    /** Called once today's entry was shown signed with its reward dialog. */
    fun signShown() = store.m("sign_shown", day())

    @Synchronized
    fun refresh(vm: RewardsViewModel) {
        val today = day()
        var streak = store.decodeInt("streak", 0)
        val last = store.decodeString("last_sign")
        if (last != today) {
            streak = if (last == day(-1) && streak < 7) streak + 1 else 1
            store.j(streak, "streak")
            store.m("last_sign", today)
            credit(signConfig(streak).getInt("coins"), DramaNowApp.instance.getString(R.string.coins_record_check_in, streak.toString()))
        }
        // Today's entry stays in state 1 until the page has shown it (refreshes may come in a row).
        val unshown = store.decodeString("sign_shown") != today
        vm.signList.postValue((1..7).map { d ->
            val state = when {
                d < streak || (d == streak && !unshown) -> SignBean.SIGNED
                d == streak -> SignBean.NEED_SIGN
                else -> SignBean.AFTER_SIGN
            }
            SignBean(state, signConfig(d).getInt("coins"), d).also { it.signValue = signConfig(d).getInt("coins").toString() }
        })
        val tasks = config.getJSONArray("tasks")
        vm.taskList.postValue((0 until tasks.length()).map { tasks.getJSONObject(it) }.map {
            val daily = it.getInt("whetherDaily") == 1
            val done = progress(it.getString("counter"), daily)
            val status = when {
                store.decodeInt(claimKey(it.getInt("taskId"), daily), 0) == 1 -> 2
                done >= it.getInt("triggerCondition") -> 1
                else -> 0
            }
            TaskConfig(it.getInt("taskId"), it.getInt("whetherDaily"), it.getInt("triggerCondition"), it.getInt("rewardCoin"), done,
                it.getString("content"), "", it.getInt("triggerCondition"), status, it.getInt("taskType"))
        })
        val extraTaken = store.decodeString("extra_day") == today
        vm.checkedIn.postValue(extraTaken)
        vm.coinsToAdd.postValue(if (extraTaken) 0 else extraToday())
        DramaNowApp.pointLiveData.postValue(PointBean(coins))
        vm.refreshDone.postValue(true)
    }
}
