/*
 * Acts as the single callback for HomeFragment's list wiring, and the constructor's type picks
 * which job invoke does. Setup types map model classes to layouts on a BindingAdapter, then
 * install more HomeListLambda instances for item creation and clicks. The home list (the default
 * type) creates rows as type 5, those rows set up nested lists as type 2 or 4, and clicks in the
 * nested lists come back as type 1 or 3. Click types read the ShortPlay model from the holder and
 * pass it to NavigationHelper, or open HistoryActivity. Each instance holds only the fragment and
 * type, so each callback slot gets its own new instance.
 */
package app.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.R
import com.zenvovia.now.data.BannerBean
import com.zenvovia.now.data.FemaleBean
import com.zenvovia.now.data.HotBean
import com.zenvovia.now.data.LineSpace
import com.zenvovia.now.data.MaleBean
import com.zenvovia.now.data.VideoPageRecordBean
import com.zenvovia.now.data.VideoTitleBean
import com.zenvovia.now.page.history.HistoryActivity
import com.tencent.mmkv.MMKV
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.binding.ItemRecycleHotBinding
import app.binding.ItemRecyclerBinding
import app.binding.ItemRecyclerRecordBinding
import app.binding.ItemVideoBannerBinding
import app.page.handlers.DispatchLambda
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import registry.AdapterRegistry
import recycler.AdapterUtils
import navigation.NavigationHelper
import kotlin.Pair as EventParam
import listener.BannerItemListener
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Handles the list callbacks of HomeFragment, selected by [type].
 *
 * @param type 0=error view setup, 1=video item click, 2=video list setup,
 *             3=hot item click, 4=hot list setup, 5=home item creation,
 *             6=more click (opens the history), 7=recommend item click,
 *             other values=home list setup
 */
class HomeListLambda(
    private val fragment: HomeFragment,
    private val type: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * The casts throw ClassCastException when the argument types don't match the branch. Types 2,
     * 4 and the default need a BindingAdapter and a RecyclerView, and 1, 3, 5, 6 and 7 need a
     * BindingViewHolder.
     */
    override fun invoke(holder: Any?, item: Any?) {
        when (type) {
            // For type 0 the first argument is the error view and the second is ignored; tapping
            // tvError is handed to HomeClickListener with its own type 1.
            0 -> (holder as View).findViewById<View>(R.id.tvError)
                .setOnClickListener(HomeClickListener(fragment, 1))
            // Types 2, 4 and the default all take the same setup path; setupAdapter branches on
            // type again to pick the layouts and callbacks.
            2, 4 -> setupAdapter(holder as BindingAdapter, item as RecyclerView)
            1, 3, 5, 6, 7 -> handleItemAction(holder as BindingViewHolder)
            else -> setupAdapter(holder as BindingAdapter, item as RecyclerView)
        }
    }

    /**
     * Registers layouts and installs callbacks for three kinds of list: type 2 is the nested video
     * row, type 4 is the nested hot row, and any other type is the outer home list with eight
     * model classes.
     */
    private fun setupAdapter(adapter: BindingAdapter, item: RecyclerView) {
        // Each layout is registered for its model type, interfaces and classes in separate tables
        if (type == 2) {
            // The interface check picks which of the adapter's two tables receives ShortPlay, so
            // the same layout is found whether ShortPlay is an interface or a class.
            if (Modifier.isInterface(ShortPlay::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_video_des, 6, adapter.interfaceTypes, ShortPlay::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_video_des, 7, adapter.modelTypes, ShortPlay::class)
            }
            // Clicks on itemVideo in this nested list are routed to a new instance of type 1,
            // which opens the tapped play.
            adapter.onBindBlock = HomeSectionBinder(fragment, 0)
            adapter.setOnClick(R.id.itemVideo, HomeListLambda(fragment, 1))
        } else if (type == 4) {
            if (Modifier.isInterface(ShortPlay::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_video_hot_des, 10, adapter.interfaceTypes, ShortPlay::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_video_hot_des, 11, adapter.modelTypes, ShortPlay::class)
            }
            // Only the hot row installs a create block here; the video row of type 2 relies on its
            // bind block alone.
            adapter.onCreateBlock = DispatchLambda.INSTANCE_2
            adapter.onBindBlock = HotVideoBinder(fragment)
            // Hot-row clicks become type 3, which also records that the user has clicked
            // something.
            adapter.setOnClick(R.id.itemVideoHot, HomeListLambda(fragment, 3))
        } else {
            if (Modifier.isInterface(BannerBean::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_video_banner, 19, adapter.interfaceTypes, BannerBean::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_video_banner, 20, adapter.modelTypes, BannerBean::class)
            }
            if (Modifier.isInterface(VideoTitleBean::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_category_title, 21, adapter.interfaceTypes, VideoTitleBean::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_category_title, 22, adapter.modelTypes, VideoTitleBean::class)
            }
            // FemaleBean and MaleBean both map to item_recycler, so rows of either model share the
            // type-5 branch that nests a video list.
            if (Modifier.isInterface(FemaleBean::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_recycler, 23, adapter.interfaceTypes, FemaleBean::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_recycler, 24, adapter.modelTypes, FemaleBean::class)
            }
            if (Modifier.isInterface(MaleBean::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_recycler, 25, adapter.interfaceTypes, MaleBean::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_recycler, 26, adapter.modelTypes, MaleBean::class)
            }
            if (Modifier.isInterface(VideoPageRecordBean::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_recycler_record, 27, adapter.interfaceTypes, VideoPageRecordBean::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_recycler_record, 12, adapter.modelTypes, VideoPageRecordBean::class)
            }
            if (Modifier.isInterface(HotBean::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_recycle_hot, 13, adapter.interfaceTypes, HotBean::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_recycle_hot, 14, adapter.modelTypes, HotBean::class)
            }
            if (Modifier.isInterface(ShortPlay::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_home_all, 15, adapter.interfaceTypes, ShortPlay::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_home_all, 16, adapter.modelTypes, ShortPlay::class)
            }
            if (Modifier.isInterface(LineSpace::class.java.modifiers)) {
                AdapterRegistry.registerType(R.layout.item_line_space, 17, adapter.interfaceTypes, LineSpace::class)
            } else {
                AdapterRegistry.registerType(R.layout.item_line_space, 18, adapter.modelTypes, LineSpace::class)
            }
            // Row creation goes through type 5, which inspects each holder's layout and builds
            // that row's nested list or banner once, when the holder is created rather than on
            // every bind.
            adapter.onCreateBlock = HomeListLambda(fragment, 5)
            adapter.onBindBlock = HomeSectionBinder(fragment, 1)
            // tvMore opens the history page through type 6, and itemRecommend opens a play through
            // type 7.
            adapter.setOnClick(R.id.tvMore, HomeListLambda(fragment, 6))
            adapter.setOnClick(R.id.itemRecommend, HomeListLambda(fragment, 7))
        }
    }

    /**
     * Handles the holder-based types: 1, 3 and 7 navigate to the tapped play, 5 prepares newly
     * created rows, and 6 opens the history.
     */
    private fun handleItemAction(holder: BindingViewHolder) {
        when (type) {
            1 -> {
                val ixdaTra = holder.getModel<ShortPlay>()
                NavigationHelper.navigate(
                    fragment,
                    EventParam("SHORT_PLAY_ID", ixdaTra),
                    EventParam("open_Source", "homepage"),
                    EventParam("YOUTUBE_URL", ""),
                )
            }
            // Differs from types 1 and 7 only by adding SHORT_PLAY_SDK_TYPE set to 0 and by
            // persisting a flag afterwards.
            3 -> {
                val ixdaTra = holder.getModel<ShortPlay>()
                NavigationHelper.navigate(
                    fragment,
                    EventParam("SHORT_PLAY_ID", ixdaTra),
                    EventParam("SHORT_PLAY_SDK_TYPE", 0),
                    EventParam("open_Source", "homepage"),
                    EventParam("YOUTUBE_URL", ""),
                )
                // Stored in the default MMKV instance, so the true value survives restarts; only
                // this hot-row click path writes it.
                MMKV.defaultMMKV().encode("user_has_click_any", true)
            }
            // itemViewType is compared with layout ids; holders for the title, home_all and
            // line_space layouts need no setup here and fall through untouched.
            5 -> when (holder.itemViewType) {
                R.layout.item_recycler -> {
                    // The view binding is created once per holder and cached on it
                    val cached = holder.viewBinding
                    val binding = if (cached == null) {
                        // Calls the static method a on the binding class reflectively with the
                        // row's root view; a null result is turned into a NullPointerException
                        // before the cast.
                        val created = ItemRecyclerBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, holder.itemView)
                            ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.ItemRecyclerBinding")
                        (created as ItemRecyclerBinding).also { holder.viewBinding = it }
                    } else {
                        cached as ItemRecyclerBinding
                    }
                    // The nested list is set up as type 2, so it registers ShortPlay to
                    // item_video_des and sends its clicks back as type 1.
                    AdapterUtils.setup(binding.recyclerSub, HomeListLambda(fragment, 2))
                }
                R.layout.item_recycle_hot -> {
                    val cached = holder.viewBinding
                    val binding = if (cached == null) {
                        val created = ItemRecycleHotBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, holder.itemView)
                            ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.ItemRecycleHotBinding")
                        (created as ItemRecycleHotBinding).also { holder.viewBinding = it }
                    } else {
                        cached as ItemRecycleHotBinding
                    }
                    val list = binding.recyclerSub
                    // The hot row's nested list is given its layout through AdapterUtils.linear
                    // before its adapter is set up as type 4.
                    AdapterUtils.linear(list, 0, 14)
                    AdapterUtils.setup(list, HomeListLambda(fragment, 4))
                }
                // The watch-records row's list is set up like item_recycler's, so its clicks come back as type 1.
                R.layout.item_recycler_record -> AdapterUtils.setup(holder.getBinding<ItemRecyclerRecordBinding>().recyclerSub, HomeListLambda(fragment, 2))
                R.layout.item_video_banner -> {
                    // Multiplying by 67 and dividing by dp2px(67) turns the pixel dimension into
                    // dp for the current density; at density 3 with x67dp resolving to 201 px,
                    // this gives 201 × 67 / 201 = 67.
                    val itemWidth = fragment.resources.getDimension(R.dimen.x67dp) * 67 / BannerUtils.dp2px(67.0f)
                    // Same conversion for the page margin: at density 3 with x16dp resolving to 48
                    // px, this gives 48 × 16 / 48 = 16.
                    val pageMargin = fragment.resources.getDimension(R.dimen.x16dp) * 16 / BannerUtils.dp2px(16.0f)
                    val cached = holder.viewBinding
                    val binding = if (cached == null) {
                        val created = ItemVideoBannerBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, holder.itemView)
                            ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.ItemVideoBannerBinding")
                        (created as ItemVideoBannerBinding).also { holder.viewBinding = it }
                    } else {
                        cached as ItemVideoBannerBinding
                    }
                    // Each side item is scaled to 0.8 of its size, with the widths converted above
                    // truncated to whole numbers.
                    binding.banner.setBannerGalleryEffect(itemWidth.toInt(), pageMargin.toInt(), 0.8f)
                    // The banner starts with an empty image list, and its lifecycle observer ties
                    // it to the fragment's lifecycle.
                    binding.banner.setAdapter(BannerImageAdapter(ArrayList()))
                        .setIndicator(RectangleIndicator(fragment.requireContext()))
                        .addBannerLifecycleObserver(fragment)
                        .setOnBannerListener(BannerItemListener(fragment, 0))
                }
            }
            6 -> {
                // The extras array is empty, so putExtras is never reached and HistoryActivity is
                // started with a bare intent.
                val params = arrayOf<EventParam<String, Any?>>()
                val context = fragment.context
                // Without an attached context, an empty Intent with no target is built in place of
                // the HistoryActivity one.
                val intent = if (context != null) {
                    Intent(context, HistoryActivity::class.java).also {
                        if (params.isNotEmpty()) AdapterUtils.putExtras(it, *params)
                    }
                } else {
                    Intent()
                }
                fragment.startActivity(intent)
            }
            else -> { // type == 7 or others
                val ixdaTra = holder.getModel<ShortPlay>()
                NavigationHelper.navigate(
                    fragment,
                    EventParam("SHORT_PLAY_ID", ixdaTra),
                    EventParam("open_Source", "homepage"),
                    EventParam("YOUTUBE_URL", ""),
                )
            }
        }
    }
}
