/*
 * Drives the preferred-type chip list. Action 1 configures the BRV adapter by registering the item
 * layout, the shared bind action and a chip click handler. Action 0 is that click handler, which
 * flips the chip's selection.
 */
package app.popup

import actions.SharedActions
import com.drake.brv.BindingAdapter
import com.zenvovia.now.R
import com.zenvovia.now.data.PreferredTypeItem

class PreferredTypeAction(val pop: PreferredTypePop, val action: Int) : (Any?, Any?) -> Unit {
    override fun invoke(entry: Any?, entryType: Any?) {
        when (action) {
            0 -> { // chip click
                val holder = entry as BindingAdapter.BindingViewHolder
                val item = holder.getModel<PreferredTypeItem>()
                item.isSelected = !item.isSelected
                // The position comes from pop.items, which PreferredTypePop hands to the adapter
                // as its models, so list indexes and adapter positions match.
                pop.recyclerView?.adapter?.notifyItemChanged(pop.items.indexOf(item))
                // The label is recounted after every toggle, so it always reflects the current
                // isSelected flags.
                pop.refreshSelectedCount()
            }
            else -> { // setup
                val adapter = entry as BindingAdapter
                with(adapter) {
                    addType<PreferredTypeItem>(R.layout.layout_preferred_item)
                    onBind(SharedActions.PREFERRED_ITEM_BIND)
                    // Click listener for the chip content
                    R.id.tv_content.onClick(PreferredTypeAction(pop, 0))
                }
            }
        }
    }
}
