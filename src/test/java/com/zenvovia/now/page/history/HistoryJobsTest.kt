/*
 * Checks the history page's two lists, watched dramas and followed dramas, against what
 * VideoPlayConfig holds. Each test fetches real catalogue dramas through PSSDK and caches them. It
 * then writes the stored history or follow lists, opens HistoryActivity, and reads the
 * RecyclerView of the matching fragment after forcing a layout. Rows are checked for their text,
 * and clicks are checked for the activity they start or the store change they make.
 */
package com.zenvovia.now.page.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.FollowListFragment
import app.history.PlayListFragment
import app.playback.VideoPlayConfig
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.utils.bindingAdapter
import com.zenvovia.now.R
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

@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Three catalogue dramas, cached as the player caches them. */
    private fun plays(): List<ShortPlay> {
        // Stays empty if the request fails, because onFail does nothing; the tests then fail on
        // the missing indices.
        var list: List<ShortPlay> = emptyList()
        PSSDK.requestFeedList(1, 3, object : PSSDK.FeedListResultListener {
            override fun onSuccess(result: PSSDK.FeedListLoadResult) { list = result.dataList }
            override fun onFail(error: PSSDK.ErrorInfo) {}
        })
        // Lets the feed callback run before the list is returned.
        ShadowLooper.idleMainLooper()
        return list.onEach { VideoPlayConfig.cacheVideoData(it) }
    }

    /**
     * A fixed, exact 1080 by 4000 layout makes the RecyclerView bind its rows, so getChildAt
     * reaches them without a window.
     */
    private fun laidOut(rv: RecyclerView) = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    private fun open(): HistoryActivity {
        val page = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // Two simulated seconds let the fragments load their lists.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return page
    }

    /**
     * Finds the first fragment of the given class and returns its recycler, laid out.
     */
    private fun <T> HistoryActivity.list(cls: Class<T>) =
        laidOut(supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView().findViewById(R.id.recycler))

    @Test
    fun watchedDramasShowAndOpenThePlayer() {
        val p = plays()
        // The stored JSON id list puts p[1] before p[0], and the first row is expected to be p[1].
        VideoPlayConfig.getVideoPlayConfig().m("play_url_list", "[\"${p[1].id}\",\"${p[0].id}\"]")
        VideoPlayConfig.getVideoPlayConfig().j(4, "mv_video_current_play_index_${p[1].id}")
        val rv = open().list(PlayListFragment::class.java)
        val row = rv.getChildAt(0)
        assertEquals(p[1].title, row.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("EP 4", row.findViewById<TextView>(R.id.tvEpCurrent).text.toString())
        assertEquals("/EP ${p[1].total}", row.findViewById<TextView>(R.id.tvTotalCurrent).text.toString())
        row.performClick()
        val intent = shadowOf(app).nextStartedActivity
        // A row click opens the player marked as coming from record_page and carrying the whole
        // drama, not just its id.
        assertEquals("record_page", intent.getStringExtra("open_Source"))
        assertEquals(p[1].id, intent.getParcelableExtra<ShortPlay>("SHORT_PLAY_ID")!!.id)
    }

    @Test
    fun followsAreNewestFirstWithoutRepeatsAndTheIconToggles() {
        val p = plays()
        // p[0] is followed twice; the list keeps a single entry and moves it to the front, giving
        // p[0], p[1].
        VideoPlayConfig.updateFollowUrl(1, "${p[0].id}")
        VideoPlayConfig.updateFollowUrl(1, "${p[1].id}")
        VideoPlayConfig.updateFollowUrl(1, "${p[0].id}")
        assertEquals(listOf("${p[0].id}", "${p[1].id}"), VideoPlayConfig.getFollowUrlList())
        val page = open()
        val rv = page.list(FollowListFragment::class.java)
        assertEquals(listOf("${p[0].id}", "${p[1].id}"), rv.bindingAdapter.models)
        // Tapping the follow icon on the first row unfollows p[0], leaving only p[1].
        rv.getChildAt(0).findViewById<View>(R.id.ivFollow).performClick()
        assertEquals(listOf("${p[1].id}"), VideoPlayConfig.getFollowUrlList())
        page.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(page.isFinishing)
    }
}
