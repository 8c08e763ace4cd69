/*
 * Robolectric tests that inflate view bindings and layouts under the app theme to catch broken
 * views. One test pairs each binding class with a layout and calls its static inflate or bind by
 * reflection. It asserts that the root and every public View field are non-null. The other test
 * inflates every XML file in the layout folder, looking up its R.layout id by file name.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import bindings.YouTubePlayerBinding
import com.zenvovia.now.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs under Robolectric, so LayoutInflater and the app's resources work on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** Each binding with its layout; 0 means the binding inflates its own layout. */
    private val bindings = listOf(
        SplashBinding::class.java to 0, TabFrameBinding::class.java to 0, SearchBinding::class.java to 0,
        FrameImageBinding::class.java to 0, WebViewBinding::class.java to 0, RecyclerBinding::class.java to 0,
        VideoListBinding::class.java to 0, databinding.FullscreenNativeAdBinding::class.java to 0,
        BannerBinding::class.java to R.layout.item_video_banner, CategoryItemBinding::class.java to R.layout.item_category_title,
        CategoryVideoBinding::class.java to R.layout.item_video_hot_des, CoinsItemBinding::class.java to R.layout.item_coins_record,
        FollowVideoBinding::class.java to R.layout.item_history_play_list,
        FollowVideoBinding2::class.java to R.layout.item_history_follow_list,
        FrameRootBinding::class.java to R.layout.layout_fullscreen_ad_item, FrameTextBinding::class.java to R.layout.layout_preferred_item,
        LanguageItemBinding::class.java to R.layout.item_language, PlayingLockItemBinding::class.java to R.layout.item_video_select,
        PreviewItemBinding::class.java to R.layout.item_video_des, RecyclerFrameBinding::class.java to R.layout.item_recycler_record,
        RecyclerRefreshBinding::class.java to R.layout.fragment_recycler_status, SignItemBinding::class.java to R.layout.item_sign,
        SubCategoryBinding::class.java to R.layout.item_recycler, SubCategoryItemBinding::class.java to R.layout.item_recycle_hot,
        TaskItemBinding::class.java to R.layout.item_task_config, TextOnlyBinding::class.java to R.layout.item_resolution,
        TextOnlyBinding2::class.java to R.layout.layout_video_category_2, TextOnlyBinding2::class.java to R.layout.layout_video_category_3,
        TitleBinding::class.java to R.layout.item_title, VideoInfoBinding::class.java to R.layout.item_home_all,
        PagerStateBinding::class.java to R.layout.fragment_video, FragmentHomeBinding::class.java to R.layout.fragment_home,
        RewardsBinding::class.java to R.layout.fragment_rewards, binding.VideoPageBinding::class.java to R.layout.fragment_viewpager_video,
        YouTubePlayerBinding::class.java to 0, TaskItemBinding2::class.java to R.layout.item_watch,
    )

    @Test
    fun everyBindingInflatesWithItsViews() {
        // The theme wrapper makes themed attributes in the layouts resolve against the app theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DramaNow))
        for ((type, layout) in bindings) {
            // Zero selects the static inflate(LayoutInflater). Any other id inflates that layout
            // detached and passes it to the static bind(View).
            val binding = (if (layout == 0) type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                else type.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout, null, false))) as ViewBinding
            assertNotNull(type.simpleName, binding.root)
            // Class.fields lists public fields, inherited ones included, so every public
            // View-typed field must be set after bind.
            for (view in type.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("${type.simpleName}.${view.name}", view.get(binding))
            }
        }
    }

    @Test
    fun everyLayoutOfTheAppInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DramaNow))
        // The relative path resolves against the working directory, which must be the module root;
        // otherwise list() returns null and the !! throws.
        for (file in java.io.File("src/main/res/layout").list()!!) {
            // The file name minus .xml must be a field of R.layout; a file without a matching
            // field makes getField throw.
            val layout = R.layout::class.java.getField(file.removeSuffix(".xml")).getInt(null)
            // Inflating into a FrameLayout with attach set to true gives layout params a parent
            // and lets merge-rooted layouts inflate.
            assertNotNull(file, inflater.inflate(layout, android.widget.FrameLayout(inflater.context), true))
        }
    }
}
