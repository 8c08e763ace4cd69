package ixdatra

import com.drake.brv.BindingAdapter.BindingViewHolder as BaseViewHolder
import android.view.View
import app.binding.TextOnlyBinding2
import com.bytedance.sdk.shortplay.api.ShortPlay

object CategoryItemBinder : (BaseViewHolder) -> Unit {

    override fun invoke(holder: BaseViewHolder) {
        val category = holder.getModel<ShortPlay.IxdaTraCategory?>()
        val binding = holder.viewBinding
        // Create the item binding once per holder and cache it there.
        val itemBinding = if (binding == null) {
            // The binding comes from the static method "a" applied to the item view; a null result
            // throws NullPointerException.
            val created = (TextOnlyBinding2::class.java.getMethod("bind", View::class.java).invoke(
                null,
                holder.itemView) ?: throw NullPointerException("null cannot be cast to non-null type com.zenvovia.now.databinding.LayoutVideoCategory2Binding")) as TextOnlyBinding2
            holder.viewBinding = created
            created
        } else {
            binding as TextOnlyBinding2
        }
        // A null item throws NullPointerException here.
        itemBinding.textView.text = category!!.name
    }

}
