/*
 * Serves one of several fragment callbacks, chosen by mode: modes 0 and 1 bind rows of the home
 * lists, modes 2 and 4 react to a Boolean flag, mode 3 installs a fresh model list, and any other
 * mode refreshes a single row. Every branch reaches the views through fragment.requireBinding(),
 * so an instance may only run while the fragment's binding exists. Rows that hold nested lists
 * pass their data on to the inner recyclerSub adapters, and those adapters bind the inner items.
 */
package app.home

import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.BannerBean
import com.zenvovia.now.data.FemaleBean
import com.zenvovia.now.data.HotBean
import com.zenvovia.now.data.MaleBean
import com.zenvovia.now.data.VideoPageRecordBean
import com.zenvovia.now.data.VideoTitleBean
import app.binding.ItemCategoryTitleBinding
import app.binding.ItemHomeAllBinding
import app.binding.ItemRecycleHotBinding
import app.binding.ItemRecyclerBinding
import app.binding.ItemRecyclerRecordBinding
import app.binding.ItemVideoBannerBinding
import app.binding.ItemVideoDesBinding

// mode selects which of the fragment's callbacks this instance serves
internal class HomeSectionBinder(
    private val fragment: HomeFragment,
    private val mode: Int
) : Function1<Any, Unit> {
    /**
     * The argument type must match the mode, because each branch casts it directly: a holder for
     * modes 0 and 1, a Boolean for modes 2 and 4, a list for mode 3 and a String otherwise. A
     * mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> bindItem(p1 as BindingAdapter.BindingViewHolder)
            1 -> bindItem(p1 as BindingAdapter.BindingViewHolder)
            2 -> {
                val showLoading = p1 as Boolean
                applyLoadingState(showLoading)
            }
            3 -> {
                val data = p1 as List<Any?>
                // The content state is shown before the models are replaced, so the new list is
                // visible even if the state layout was showing error. The whole model list is
                // swapped, not merged.
                fragment.requireBinding().stateLayout.showContent()
                fragment.requireBinding().recycler.bindingAdapter.models = data
            }
            4 -> {
                val showLoading = p1 as Boolean
                applyLoadingState(showLoading)
            }
            else -> {
                val message = p1 as String
                // Only the row at adapter position 2 is asked to rebind; the other rows keep their
                // current views.
                fragment.requireBinding().recycler.bindingAdapter
                    .notifyItemChanged(2)
            }
        }
    }

    /**
     * In mode 2 the flag switches the state layout, with true showing error and false showing
     * content. In every other mode it toggles the progress bar. For example, mode 4 with true
     * makes the bar visible, and false sets it to GONE so it takes no layout space.
     */
    fun applyLoadingState(showLoading: Boolean) {
        when (mode) {
            2 -> {
                if (showLoading) {
                    fragment.requireBinding().stateLayout.showError()
                } else {
                    fragment.requireBinding().stateLayout.showContent()
                }
            }
            else -> {
                fragment.requireBinding().progressBar.visibility = if (showLoading) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Mode 0 binds a single short play's title and cover. Every other mode dispatches on the row's
     * view type, which is the layout id the row was registered with, so each check pairs a model
     * class with the binding class of that layout.
     */
    fun bindItem(c: BindingAdapter.BindingViewHolder) {
        when (mode) {
            0 -> {
                val short = c.getModel<ShortPlay>()
                val b = c.getBinding<ItemVideoDesBinding>()
                b.description.text = short.title
                b.ivPreview.load(short.coverImage) {
                    transformations(RoundedCornersTransformation(fragment.resources.getDimension(R.dimen.x4dp)))
                }
            }
            else -> {
                // Each matched branch returns, so at most one runs. A view type that matches none
                // of them leaves the row untouched.
                if (c.itemViewType == R.layout.item_category_title) {
                    val title = c.getModel<VideoTitleBean>()
                    val b = c.getBinding<ItemCategoryTitleBinding>()
                    // The heading text and the visibility of the more link come from the model.
                    b.categoryText.text = title.type
                    b.tvMore.visibility = if (!title.showMore) View.GONE else View.VISIBLE
                    return
                }
                if (c.itemViewType == R.layout.item_recycler) {
                    // item_recycler is shared by two kinds of model, and the model's class decides
                    // which list and heading appear. A model that is neither kind leaves the row
                    // unchanged.
                    if (c.getModel<Any>() is FemaleBean) {
                        val female = c.getModel<FemaleBean>()
                        val b = c.getBinding<ItemRecyclerBinding>()
                        b.recyclerSub.bindingAdapter.models = female.data
                        b.category.text = DramaNowApp.instance.getString(R.string.lady_favorites)
                    }
                    if (c.getModel<Any>() is MaleBean) {
                        val male = c.getModel<MaleBean>()
                        val b = c.getBinding<ItemRecyclerBinding>()
                        b.recyclerSub.bindingAdapter.models = male.data
                        b.category.text = DramaNowApp.instance.getString(R.string.man_pick)
                    }
                    return
                }
                if (c.itemViewType == R.layout.item_recycle_hot) {
                    val hotBean = c.getModel<HotBean>()
                    val itemRecycleHotBinding = c.getBinding<ItemRecycleHotBinding>()
                    itemRecycleHotBinding.category.text = DramaNowApp.instance.getString(R.string.hot_dramas)
                    itemRecycleHotBinding.recyclerSub.bindingAdapter.models = hotBean.data
                    return
                }
                if (c.itemViewType == R.layout.item_recycler_record) {
                    val data = c.getModel<VideoPageRecordBean>()
                    val b = c.getBinding<ItemRecyclerRecordBinding>()
                    b.recyclerSub.bindingAdapter.models = data.content
                    return
                }
                if (c.itemViewType == R.layout.item_video_banner) {
                    val data = c.getModel<BannerBean>()
                    val b = c.getBinding<ItemVideoBannerBinding>()
                    b.banner.setDatas(data.data)
                    // requestTransform makes ViewPager2 apply its page transformer again to the
                    // pages just set.
                    b.banner.viewPager2.requestTransform()
                    return
                }
                if (c.itemViewType == R.layout.item_home_all) {
                    val short = c.getModel<ShortPlay>()
                    val b = c.getBinding<ItemHomeAllBinding>()
                    // The placeholder shows while the image loads. getDimension converts x4dp to
                    // pixels for the corner radius.
                    b.ivVideoImage.load(short.coverImage) {
                        placeholder(R.drawable.icon_place_hold)
                        transformations(RoundedCornersTransformation(fragment.resources.getDimension(R.dimen.x4dp)))
                    }
                    b.title.text = short.title
                    b.description.text = short.desc
                    // A play with total 30 shows "EP 30".
                    b.count.text = "EP ${short.total }"
                }
            }
        }
    }
}
