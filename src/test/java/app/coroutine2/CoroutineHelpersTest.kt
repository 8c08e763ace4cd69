/*
 * Robolectric checks of the lifecycle-bound coroutine helpers and of the debounced toast. A real
 * ComponentActivity is created and moved through its lifecycle by the controller, and idle()
 * drains the main looper so that posted work runs before each assertion.
 */
package app.coroutine2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.lifecycle2.BlockRunnable
import app.lifecycle2.LifecycleScopeObserver
import channel.ChannelScope
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CoroutineHelpersTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val owner = controller.get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Reads the scope's Job; the !! assumes that every scope checked here was created with one.
     */
    private val CoroutineScope.job get() = coroutineContext[Job]!!

    @Test
    fun bindToLifecycleRunsTheBlockUntilOnDestroy() {
        var started = false
        // awaitCancellation keeps the block suspended, so only the lifecycle can end it.
        val scope = CoroutineSupport.bindToLifecycle(owner) { started = true; awaitCancellation() }
        idle()
        assertTrue(started)
        assertFalse(scope.job.isCancelled)
        // Pausing and stopping leave the job running; only ON_DESTROY cancels it.
        controller.pause().stop()
        assertFalse(scope.job.isCancelled)
        controller.destroy()
        assertTrue(scope.job.isCancelled)
    }

    @Test
    fun eventAndRequestScopesAreCancelledAtTheirOwnersEvent() {
        val events = ChannelScope(owner, Lifecycle.Event.ON_DESTROY)
        val running = events.launch { awaitCancellation() }
        val requests = CoroutineScope(Job())
        val owners = MutableLiveData<androidx.lifecycle.LifecycleOwner?>()
        owners.observeForever(LifecycleScopeObserver(Lifecycle.Event.ON_DESTROY, requests))
        // The observer is first given a null owner and must tolerate it before the real owner
        // arrives.
        owners.value = null
        owners.value = owner
        idle()
        assertTrue(running.isActive)
        // The single destroy event cancels both the channel scope's job and the observed request
        // scope.
        controller.pause().stop().destroy()
        assertTrue(running.isCancelled)
        assertTrue(requests.job.isCancelled)
    }

    @Test
    fun blockRunnablesOfTheDirectKindsRunTheirBlock() {
        var ran = 0
        // Kinds 0 and 1 both run the block directly, so each call adds one.
        BlockRunnable({ ran++ }, 0).run()
        BlockRunnable({ ran++ }, 1).run()
        assertEquals(2, ran)
    }

    @Test
    fun showToastShowsOnlyTheLastCallAfter200Ms() {
        app.util3.showToast("first")
        app.util3.showToast("second")
        // The empty text does not replace "second" as the pending toast.
        app.util3.showToast("")
        // 199 ms is one short of the delay, so nothing is shown yet; the next millisecond reaches
        // 200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199))
        assertEquals(0, ShadowToast.shownToastCount())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("second", ShadowToast.getTextOfLatestToast())
    }
}
