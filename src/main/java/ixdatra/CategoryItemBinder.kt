/*
 * Binds one category row: it casts the holder's item to a category, reuses or creates a
 * TextOnlyBinding2 for the row view, and shows the category name in its text view.
 */
package ixdatra

import adapter.BaseViewHolder
import android.view.View
import app.binding.TextOnlyBinding2
import com.bytedance.sdk.shortplay.api.ShortPlay

object CategoryItemBinder : (BaseViewHolder) -> Unit {

    override fun invoke(holder: BaseViewHolder) {
        val category = holder.item as ShortPlay.IxdaTraCategory?
        val binding = holder.binding
        // Create the item binding once per holder and cache it there.
        val itemBinding = if (binding == null) {
            val created = (TextOnlyBinding2::class.java.getMethod("a", View::class.java).invoke(
                null,
                holder.itemView) ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.LayoutVideoCategory2Binding")) as TextOnlyBinding2
            holder.binding = created
            created
        } else {
            binding as TextOnlyBinding2
        }
        // The item cast accepts null, but this read throws NullPointerException when the holder
        // has no item.
        itemBinding.textView.text = category!!.name
    }

}
