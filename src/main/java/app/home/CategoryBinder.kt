package app.home

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.BindingAdapter
import app.binding.LayoutVideoCategory2Binding

/**
 * Binds only the category name. The holder's model must be a IxdaTraCategory, or getModel fails.
 */
internal object CategoryBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        val category = p1.getModel<ShortPlay.IxdaTraCategory>()
        val b = p1.getBinding<LayoutVideoCategory2Binding>()
        b.textView.text = category.name
    }
}
