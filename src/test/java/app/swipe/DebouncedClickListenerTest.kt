/*
 * Checks that DebouncedClickListener drops a click that arrives within its 200 ms interval and
 * passes the next one after it.
 */
package app.swipe

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    @Test
    fun clicksWithinTheIntervalAreDroppedAndALaterOneFires() {
        var fired = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(DebouncedClickListener(200) { fired++ })

        view.performClick()
        // This second click comes within 200 ms of the first, so it is dropped.
        view.performClick()
        assertEquals(1, fired)

        // 250 ms of real time is past the 200 ms interval, so the next click fires.
        Thread.sleep(250)
        view.performClick()
        assertEquals(2, fired)
    }
}
