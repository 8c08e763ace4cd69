/*
 * Robolectric tests for two parts of the short-play SDK: PlayerUtils.parseVideoModel, which turns
 * a JSON play list into a video model with its supported resolutions, and EpisodeAdapter, which
 * lists a play's episodes, maps episode numbers to positions and binds the selected one as its
 * current holder.
 */
package com.bytedance.sdk.shortplay.core

import android.view.View
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.core.detail.DetailItem
import com.bytedance.sdk.shortplay.core.detail.EpisodeAdapter
import com.bytedance.sdk.shortplay.core.detail.EpisodeItem
import com.bytedance.sdk.shortplay.core.detail.EpisodeViewHolder
import com.google.gson.Gson
import com.ss.ttvideoengine.Resolution
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParsersTest {
    @Test
    fun playListBecomesAVideoModelWithItsResolutions() {
        val list = JSONArray("""[{"PlayAuth":"a","Definition":"720P","MainPlayUrl":"u"},
            {"Definition":"360p"}, {"Definition":"8K"}, 5]""")
        // Of the four entries, the result lists only High and Low, in that order, so neither 8K
        // nor the bare number 5 adds a resolution.
        val info = PlayerUtils.parseVideoModel("v1", list)!!
        assertArrayEquals(arrayOf(Resolution.High, Resolution.Low), info.model.supportResolutions)
        // It returns null for an empty id, an empty list, or a list holding only numbers.
        assertNull(PlayerUtils.parseVideoModel("", list))
        assertNull(PlayerUtils.parseVideoModel("v1", JSONArray()))
        assertNull(PlayerUtils.parseVideoModel("v1", JSONArray("[1, 2]")))
    }

    /**
     * Gson builds the ShortPlay from JSON, and the tests set only total.
     */
    private fun play(json: String) = Gson().fromJson(json, ShortPlay::class.java)

    @Test
    fun episodeAdapterListsEpisodesAndActivatesTheSelectedOne() {
        val config = PSSDK.DetailPageConfig()
        val adapter = EpisodeAdapter(play("""{"total":3}"""), config, null)
        assertEquals(3, adapter.itemCount)
        // Positions are zero-based, so episode 2 is at 1, and an episode beyond total gives -1.
        assertEquals(1, adapter.indexOfEpisode(2))
        assertEquals(-1, adapter.indexOfEpisode(4))
        val activated = mutableListOf<Int>()
        fun holder() = object : EpisodeViewHolder(View(RuntimeEnvironment.getApplication())) {
            override fun bind(item: DetailItem) {}
            override fun activate() { activated += bindingAdapterPosition }
        }
        // With index 2 selected, binding position 0 leaves currentHolder null. Binding position 2
        // makes that holder current and activates it exactly once.
        adapter.selectedIndex = 2
        adapter.onBindViewHolder(holder(), 0)
        assertNull(adapter.currentHolder)
        val selected = holder()
        adapter.onBindViewHolder(selected, 2)
        assertSame(selected, adapter.currentHolder)
        assertEquals(1, activated.size)
        // In single-item mode with a start index of 7, populate keeps one item, episode 7, found
        // at position 0.
        config.playSingleItem = true
        config.startPlayIndex = 7
        adapter.populate(play("""{"total":3}"""))
        assertEquals(7, (adapter.items.single() as EpisodeItem).episode.index)
        assertEquals(0, adapter.indexOfEpisode(7))
    }
}
