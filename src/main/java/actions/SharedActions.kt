package actions

import app.binding.FrameTextBinding
import com.drake.brv.BindingAdapter
import com.zenvovia.now.data.PreferredTypeItem

/** Item binders shared by list setups. */
object SharedActions {
    /** layout_preferred_item: the chip shows the tag and is selected while the tag is chosen. */
    val PREFERRED_ITEM_BIND: BindingAdapter.BindingViewHolder.() -> Unit = {
        val item = getModel<PreferredTypeItem>()
        val binding = getBinding<FrameTextBinding>()
        binding.tvContent.text = item.data
        binding.tvContent.isSelected = item.isSelected
    }
}
