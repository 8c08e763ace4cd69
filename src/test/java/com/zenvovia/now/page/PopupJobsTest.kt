package com.zenvovia.now.page

import android.os.Looper
import android.view.View
import app.firebase.Analytics
import channel.EventBus
import com.zenvovia.now.R
import com.zenvovia.now.data.FinishMainActivityEvent
import com.zenvovia.now.data.MessageSwitchToDramaFragment
import com.zenvovia.now.data.RequestFloatWindowEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().also { started.add(it) }

    /** The app's foreground count outlives one test. */
    @org.junit.After fun stop() = started.forEach { it.pause().stop().destroy() }
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun shown(popup: String) = Analytics.events.count { it.second.values.contains(popup) }

    @Test fun reminderTurnOnOpensGuideThatClosesItself() {
        val main = main().get()
        EventBus.post(RequestFloatWindowEvent())
        idle()
        main.reminderPop!!.findViewById<View>(R.id.tvTurnOn).performClick()
        idle(200)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(true, GuideActivity::class.java.name in started)
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup()
        idle(3000)
        assertEquals(true, guide.get().isFinishing)
        guide.pause().stop().destroy()
    }

    @Test fun busEventsReachMain() {
        val main = main().get()
        main.binding.viewPager.setCurrentItem(0, false)
        EventBus.post(MessageSwitchToDramaFragment())
        idle()
        assertEquals(1, main.binding.pager.currentItem)
        EventBus.post(FinishMainActivityEvent())
        idle()
        assertEquals(true, main.isFinishing)
    }
}
