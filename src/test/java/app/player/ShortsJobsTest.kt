/*
 * Hosts the Shorts VideoFragment in a plain FragmentActivity that uses the app theme, lets time
 * pass on the main looper one second at a time, and inspects the pager's pages and the player
 * intents they start.
 */
package app.player

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.playback.VideoPlayConfig
import binding.VideoPageBinding
import com.tencent.mmkv.MMKV
import androidx.fragment.app.FragmentActivity
import com.zenvovia.now.R
import com.zenvovia.now.page.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Shorts tab (issue 8). */
@RunWith(RobolectricTestRunner::class)
class ShortsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * One-second steps let delayed posts run in time order as the clock advances.
     */
    private fun idle(seconds: Long) = repeat(seconds.toInt()) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }

    /**
     * The Shorts tab as MainActivity hosts it (VideoFragment.newInstance() in its pager). It sits in a bare
     * activity here because MainActivity's Home page (another area) does not start under Robolectric yet.
     */
    private fun shorts(): VideoFragment {
        // The theme is set before setup so that the fragment's views find their theme attributes
        // when inflated.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.Theme_DramaNow) }.setup().get()
        val f = VideoFragment.newInstance()
        // commitNow attaches the fragment synchronously, before the looper is idled.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idle(2)
        return f
    }

    private fun page(f: VideoFragment, position: Int) =
        f.childFragmentManager.findFragmentByTag("f" + f.adapter!!.getItemId(position))!!

    /** The next player page the app started (other activities it starts are skipped). */
    private fun started(): Intent {
        var intent: Intent
        // Skips non-player intents; if the queue runs out, nextStartedActivity gives null and the
        // loop throws.
        do intent = shadowOf(app).nextStartedActivity while (!intent.component!!.className.contains(".page.video."))
        return intent
    }

    @Test
    fun shortsPlaysTheFirstDramaAndWatchFullOpensThePlayer() {
        val f = shorts()
        val first = page(f, 0) as VideoPageFragment
        assertTrue(first.binding<VideoPageBinding>().llWatchAll.isVisible) // its first episode plays
        first.binding<VideoPageBinding>().llWatchAll.performClick()
        val intent = started()
        assertEquals(VideoDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(first.ixdaTra!!.id, (intent.extras!!.get("SHORT_PLAY_ID") as com.bytedance.sdk.shortplay.api.ShortPlay).id)
    }

    @Test
    fun episodeEndOpensThePlayerAtTheNextEpisode() {
        val f = shorts()
        // 61 seconds let the first page's episode play to its end.
        idle(61)
        var intent = started()
        if (intent.component!!.className.endsWith("VideoJOWODetailActivity")) { // opened by id: it loads the drama
            Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            idle(1)
            intent = started()
        }
        val player = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        // The player opens at index 2, on the same drama the first page showed.
        assertEquals(2, player.currentPlayIndex)
        assertEquals((page(f, 0) as VideoPageFragment).ixdaTra!!.id, player.ixdaTraInfo!!.id)
    }

    @Test
    fun nativeAdPageMovesOnAfterItsDelay() {
        val f = shorts()
        // Position 2 is a native ad; after four more seconds the pager has moved to 3.
        f.binding.pager.setCurrentItem(2, false)
        idle(1)
        assertTrue(page(f, 2) is NativeAdFragment)
        idle(4)
        assertEquals(3, f.binding.pager.currentItem)
    }

    @Test
    fun followOnAShortsPage() {
        val first = page(shorts(), 0) as VideoPageFragment
        first.binding<VideoPageBinding>().btnLikeIt.performClick()
        // The follow list stores ids as strings.
        assertTrue(VideoPlayConfig.getFollowUrlList().contains(first.ixdaTra!!.id.toString()))
    }

    // --- rules ---

    @Test
    fun adsGoBetweenTheFeedsDramas() {
        val adapter = shorts().adapter!!
        val pages = (0 until adapter.itemCount).map { adapter.createFragment(it) }
        // Ads sit at position 2 and then at every fourth position from 7, which makes 9 ads among
        // 37 pages.
        assertEquals(listOf(2, 7, 11, 15, 19, 23, 27, 31, 35), pages.indices.filter { pages[it] is NativeAdFragment })
        assertEquals(28, pages.count { it is VideoPageFragment }) // every drama of the catalogue
    }
}
