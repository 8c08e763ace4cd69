/*
 * A periodic background job that posts a local "timed push" notification. It ends at once when the
 * app is in front or when a push was shown less than 30 minutes ago. Otherwise it rotates through
 * the video ids stored in PushDefaults and builds a PushItem from the chosen entry, or uses the
 * default item. It then picks one of two title strings at random and hands the job's finish
 * callback to NotificationHelper.show.
 */
package com.zenvovia.now.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.app.job.JobService
import appcontext.app
import com.zenvovia.now.R
import com.zenvovia.now.data.PushItem
import notification.NotificationHelper
import app.prefs.PushDefaults
import app.prefs.UserPrefs
import app.lifecycle.ActivityLifecycleTracker
import java.util.Random

class NotificationJobService : JobService() {
    /**
     * Returning true tells the system the job keeps running until jobFinished is called through
     * finish.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        val finish = { jobFinished(params, false) }
        if (ActivityLifecycleTracker.isForeground) {
            finish()
        } else {
            val now = System.currentTimeMillis()
            // For example, a push shown 20 minutes ago gives 1,200,000 ms, which is below
            // 1,800,000, so no push is shown.
            if (now - UserPrefs.lastPushShowTime < (30 * 60 * 1000)) {
                // 30分钟内只会展示一次
                finish()
                return true
            }
            // The time is saved now, so the next run measures its 30 minutes from this attempt.
            UserPrefs.lastPushShowTime = now

            val sdl2List = PushDefaults.videoDetailIds
            val index = PushDefaults.videoDetailShowIndex

            // The default item is used when no ids are stored, or when getIxdaTraInfo returns
            // null for the chosen id.
            val pushItem = if (sdl2List.isEmpty()) {
                PushDefaults.getDefaultPushItem()
            } else {
                // The stored index moves one step ahead before use. For example, with 3 ids and a
                // stored index of 2, it becomes 3, wraps to 0, and 0 is saved for the next run.
                var showIndex = index
                if ("epNotification" == "epNotification") {
                    showIndex = index + 1
                }
                if (showIndex >= sdl2List.size) {
                    // 超出列表长度则重新循环
                    showIndex = 0
                }

                val reallyIndex = showIndex
                PushDefaults.videoDetailShowIndex = reallyIndex
                val mIxdaTraInfo = PushDefaults.getIxdaTraInfo(sdl2List[showIndex])
                if (mIxdaTraInfo == null) {
                    PushDefaults.getDefaultPushItem()
                } else {
                    PushItem(
                        "",
                        mIxdaTraInfo.title,
                        mIxdaTraInfo.desc,
                        mIxdaTraInfo.id,
                        mIxdaTraInfo.coverImage,
                        mIxdaTraInfo.videoUrl,
                        mIxdaTraInfo.sdkType
                    )
                }

            }

            pushItem.pushType = "local_timed_push"
            // nextInt(2) returns 0 or 1, so each title string is picked about half the time.
            val randomTitle = if (Random().nextInt(2) == 1) {
                app().getString(R.string.timed_push_title1, pushItem.title)
            } else {
                app().getString(R.string.timed_push_title2, pushItem.title)
            }
            pushItem.title = randomTitle

            NotificationHelper.show(pushItem, finish)
        }
        return true
    }

    /**
     * Returning false asks the system not to reschedule the job when it is stopped.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }

    companion object {
        /** Asks the system to run the timed push every 30 minutes (the job skips while the app is in front). */
        fun schedule(context: Context) = context.getSystemService(JobScheduler::class.java).schedule(
            JobInfo.Builder(1001, ComponentName(context, NotificationJobService::class.java)).setPeriodic(30 * 60 * 1000L).build())
    }
}
