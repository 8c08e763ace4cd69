/*
 * Binds one short play into a hot-list row: it loads the cover with a placeholder and rounded
 * corners, sets the title and description, and feeds an inner category list.
 */
package app.home

import coil.load
import coil.transform.RoundedCornersTransformation
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.zenvovia.now.R
import app.binding.ItemVideoHotDesBinding

internal class HotVideoBinder(
    private val fragment: HomeFragment
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        val b = p1.getBinding<ItemVideoHotDesBinding>()
        val short = p1.getModel<ShortPlay>()
        b.ivVideoImage.load(short.coverImage) {
            placeholder(R.drawable.icon_place_hold)
            transformations(RoundedCornersTransformation(fragment.resources.getDimension(R.dimen.x4dp)))
        }
        b.name.text = short.title
        b.description.text = short.desc
        // With no categories the category list is emptied (a recycled row keeps the last one's),
        // and subList(0, 1) needs at least one entry.
        if (short.categories == null || short.categories.isEmpty()) { b.recyclerCategory.bindingAdapter.models = emptyList(); return }
        // subList(0, 1) shows only the first category. For example, a play with three categories
        // gets a single entry.
        b.recyclerCategory.bindingAdapter.models = short.categories.subList(0, 1)
    }
}
