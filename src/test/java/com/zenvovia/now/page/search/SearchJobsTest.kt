/*
 * Checks SearchActivity's live search: it types into the input, waits a second of simulated time,
 * then reads the result list. search opens the page, sets the text and forces a 1080 by 8000
 * layout, so rows exist as children without a window. Results are checked both as adapter models
 * and as bound rows. The models are a VideoTitleBean heading followed by ShortPlay items; the rows
 * show the highlighted keyword and start the player.
 */
package com.zenvovia.now.page.search

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.utils.bindingAdapter
import com.zenvovia.now.R
import com.zenvovia.now.data.EmptyVideoBean
import com.zenvovia.now.data.VideoTitleBean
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
class SearchJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun search(text: String): SearchActivity {
        val page = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The first idle lets the page finish loading at start-up; the second lets the search run
        // after the text changes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.binding.input.setText(text)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.binding.recycler.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 8000)
        }
        return page
    }

    /**
     * Only rows the layout bound are children, so this sees what fits in the 8000 pixel height.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    @Test
    fun typingFindsADramaThatOpensThePlayer() {
        val rv = search("Dragon").binding.recycler
        // Picks the first row that uses the item_home_all layout, skipping headings.
        val row = rows(rv).first { rv.getChildViewHolder(it).itemViewType == R.layout.item_home_all }
        assertTrue(row.findViewById<TextView>(R.id.tvVideoName).text.contains("Dragon"))
        row.findViewById<View>(R.id.itemRecommend).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.zenvovia.now.page.video.VideoDetailActivity", intent.component!!.className)
        assertEquals("search", intent.getStringExtra("open_Source"))
    }

    @Test
    fun resultsMatchTheKeywordWhichIsHighlighted() {
        val rv = search("king").binding.recycler
        val models = rv.bindingAdapter.models!!
        assertEquals(app.getString(R.string.result), (models[0] as VideoTitleBean).type)
        val plays = models.drop(1).map { it as ShortPlay }
        // Every result has the keyword in its title or description, ignoring case; an empty result
        // list fails as well.
        assertTrue(plays.isNotEmpty() && plays.all { "${it.title} ${it.desc}".contains("king", ignoreCase = true) })
        val row = rows(rv)[1]
        val title = row.findViewById<TextView>(R.id.tvVideoName).text as Spanned
        val start = title.toString().indexOf("king", ignoreCase = true)
        // If the title contains the keyword, some span must cover its four characters; a drama
        // matched only through its description passes.
        assertTrue(start < 0 || title.getSpans(start, start + 4, Any::class.java).isNotEmpty())
        // Row 1 is the first drama after the heading, so its episode text uses plays[0].total.
        assertEquals("EP ${plays[0].total}", row.findViewById<TextView>(R.id.tvMaxCountEp).text.toString())
    }

    @Test
    fun noMatchOrClearedInputShowsSuggestions() {
        val page = search("zzqx")
        val models = page.binding.recycler.bindingAdapter.models!!
        // An unmatched keyword leads with an empty-state model and has no result heading.
        assertTrue(models.first() is EmptyVideoBean && models.none { it is VideoTitleBean && it.type == app.getString(R.string.result) })
        // A tap on the search button here empties the input, hides the clear icon and brings
        // suggested dramas back.
        page.binding.search.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", page.binding.input.text.toString())
        assertEquals(View.GONE, page.binding.ivClear.visibility)
        assertTrue(page.binding.recycler.bindingAdapter.models!!.any { it is ShortPlay })
    }
}
