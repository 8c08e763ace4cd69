/*
 * Drives the app's MainActivity and its Home fragment under Robolectric, and checks which models
 * get bound and which activities are started. mainActivity() gives the start-up feed load time to
 * finish before and after building the activity, home() picks the Home fragment out of it, and
 * laidOut() measures and lays out a list by hand so that it creates its child views. Clicks are
 * checked by popping the started intents in order. The watch history kept in the MMKV store
 * carries over between tests, so the @After step empties the play list.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import channel.EventBus
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.Status
import com.tencent.mmkv.MMKV
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.BannerBean
import com.zenvovia.now.data.FemaleBean
import com.zenvovia.now.data.HotBean
import com.zenvovia.now.data.MaleBean
import com.zenvovia.now.data.ShowFloatPlay
import com.zenvovia.now.data.VideoPageRecordBean
import com.zenvovia.now.data.VideoTitleBean
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.video.VideoDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The app's start loads the feeds, then MainActivity shows the Home tab. */
    private fun home(main: ActivityController<MainActivity> = mainActivity()): HomeFragment =
        main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    private fun mainActivity(): ActivityController<MainActivity> {
        // One second before building lets the start-up feed load finish; three seconds after lets
        // Home bind the loaded data.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) }
    }

    private fun laidOut(rv: RecyclerView) = rv.apply {
        // A RecyclerView creates its children only once it is measured and laid out; the tall
        // exact size lets many rows get views.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
    }

    /**
     * Pops the oldest started intent that has not been read yet.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    /** The MMKV stand-in keeps its stores across the tests of this JVM: forget what was watched. */
    @After
    fun forgetWatched() { MMKV.r("video_play_config").m("play_url_list", "") }

    @Test
    fun tapOnADramaOpensThePlayerFromHome() {
        val rv = laidOut(home().requireBinding().recycler)
        // The view type equals the row's layout id, so this finds the first cell of the all-series
        // grid.
        val cell = (0 until rv.childCount).map { rv.getChildAt(it) }.first { rv.getChildViewHolder(it).itemViewType == R.layout.item_home_all }
        cell.findViewById<View>(R.id.itemRecommend).performClick()
        val intent = nextStarted()
        assertEquals("com.zenvovia.now.page.video.VideoDetailActivity", intent.component!!.className)
        assertEquals("homepage", intent.getStringExtra("open_Source"))
        // The extra carries the clicked cell's model, compared here by id.
        assertEquals((rv.bindingAdapter.getModel(rv.getChildAdapterPosition(cell)) as ShortPlay).id, intent.getParcelableExtra<ShortPlay>("SHORT_PLAY_ID")!!.id)
    }

    @Test
    fun sectionsComeInOrderAndEveryRowBinds() {
        val rv = laidOut(home().requireBinding().recycler)
        val models = rv.bindingAdapter.models!!
        assertEquals(listOf(BannerBean::class, HotBean::class, FemaleBean::class, MaleBean::class, VideoTitleBean::class),
            models.take(5).map { it!!::class })
        // Every model after the five section headers is a ShortPlay.
        assertEquals(models.size - 5, models.drop(5).filterIsInstance<ShortPlay>().size)
        assertEquals(5, (models[0] as BannerBean).data!!.size)
        // Child 1 is the hot row, and its nested list shows exactly the HotBean's data.
        val hot = rv.getChildAt(1).findViewById<RecyclerView>(R.id.recyclerSub)
        assertEquals((models[1] as HotBean).data, hot.bindingAdapter.models)
    }

    @Test
    fun hotRowReboundToADramaWithoutCategoriesShowsNone() {
        val hot = laidOut(laidOut(home().requireBinding().recycler).getChildAt(1).findViewById(R.id.recyclerSub))
        val holder = hot.getChildViewHolder(hot.getChildAt(0))
        val categories = holder.itemView.findViewById<RecyclerView>(R.id.recyclerCategory)
        // The first hot drama starts out with one category.
        assertEquals(1, categories.bindingAdapter.models!!.size)
        // The Gson-built drama has no categories field.
        hot.bindingAdapter.models = listOf(com.google.gson.Gson().fromJson("""{"id":1,"title":"No categories"}""", ShortPlay::class.java))
        hot.adapter!!.bindViewHolder(holder, 0) // the row is recycled for it
        // Rebinding clears the categories list instead of keeping the previous drama's entry.
        assertEquals(0, categories.bindingAdapter.models!!.size)
    }

    @Test
    fun failedLoadShowsErrorAndRetryReloads() {
        val f = home()
        // Posting true to the feed live data puts Home into the error state, as the next assertion
        // shows.
        DramaNowApp.feedLiveData.value = true
        val state = f.requireBinding().stateLayout
        assertEquals(Status.ERROR, state.status)
        // Clicking the error view reloads, and after a second the content state shows.
        state.statusContainer[Status.ERROR]!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Status.CONTENT, state.status)
    }

    @Test
    fun searchBoxOpensSearch() {
        home().requireBinding().searchBg.performClick()
        assertEquals("com.zenvovia.now.page.search.SearchActivity", nextStarted().component!!.className)
    }

    @Test
    fun floatBarShowsTheLastDramaAndOpensItAgain() {
        val f = home()
        val play = laidOut(f.requireBinding().recycler).bindingAdapter.models!!.filterIsInstance<ShortPlay>().first()
        // Stores the drama under a key built from its id, and the play list as a JSON array
        // holding that id as a string.
        MMKV.r("video_play_config").apply { l("mv_video_data_${play.id}", play); m("play_url_list", "[\"${play.id}\"]") }
        // The event names "homepage" as its source and carries the drama that the float bar should
        // show.
        EventBus.post(ShowFloatPlay("homepage", play))
        ShadowLooper.idleMainLooper()
        val b = f.requireBinding()
        assertEquals(play.title, b.floatPlayTitle.text.toString())
        assertEquals(View.VISIBLE, b.floatPlayBg.visibility)
        b.floatPlayDes.performClick()
        assertEquals(play.id, nextStarted().getParcelableExtra<ShortPlay>("SHORT_PLAY_ID")!!.id)
    }

    /** Watches the first drama of the all-series grid in the player the tap opens, then comes back to Home. */
    private fun watchedFromHome(): Pair<HomeFragment, ShortPlay> {
        val main = mainActivity()
        main.get().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false) // the Home tab
        val f = home(main)
        val rv = laidOut(f.requireBinding().recycler)
        val cell = (0 until rv.childCount).map { rv.getChildAt(it) }.first { rv.getChildViewHolder(it).itemViewType == R.layout.item_home_all }
        val play = rv.bindingAdapter.getModel(rv.getChildAdapterPosition(cell)) as ShortPlay
        cell.findViewById<View>(R.id.itemRecommend).performClick()
        // Pauses Home as if the player had covered it.
        main.pause()
        val player = Robolectric.buildActivity(VideoDetailActivity::class.java, nextStarted()).setup()
        // Two seconds of playback let the player record the watch.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        player.pause().stop().destroy()
        // Destroying the player and resuming Home lets Home rebuild its list with the new record.
        main.resume()
        return f to play
    }

    @Test
    fun recordsRowShowsTheWatchedDramaAndOpensIt() {
        val (f, play) = watchedFromHome()
        val rv = laidOut(f.requireBinding().recycler)
        val models = rv.bindingAdapter.models!!
        // After a watch, the title at index 4 is the history title, and the records row follows it
        // at index 5.
        assertEquals(VideoTitleBean(app.getString(R.string.history), true), models[4])
        assertEquals(listOf(play.id), (models[5] as VideoPageRecordBean).content.map { it.id })
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { rv.getChildViewHolder(it).itemViewType == R.layout.item_recycler_record }
        val inner = laidOut(row.findViewById(R.id.recyclerSub))
        inner.getChildAt(0).performClick()
        val intent = nextStarted()
        assertEquals("homepage", intent.getStringExtra("open_Source"))
        assertEquals(play.id, intent.getParcelableExtra<ShortPlay>("SHORT_PLAY_ID")!!.id)
    }

    @Test
    fun moreOnTheRecordsTitleOpensHistory() {
        val rv = laidOut(watchedFromHome().first.requireBinding().recycler)
        // Only the records title shows its "more" view, so the first visible one belongs to it.
        val more = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.tvMore) }.first { it?.visibility == View.VISIBLE }
        more.performClick()
        assertEquals("com.zenvovia.now.page.history.HistoryActivity", nextStarted().component!!.className)
    }
}
