package ixdatra

import adapter.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.now.R
import registry.AdapterRegistry

object CategoryListSetup : (ItemAdapter, RecyclerView) -> Unit {

    override fun invoke(setup: ItemAdapter, view: RecyclerView) {
        val layout_video_category_2 = R.layout.layout_video_category_2
        // The category type is registered under the interface or class type list, chosen by how
        // IxdaTraCategory is declared.
        if (com.bytedance.sdk.shortplay.api.ShortPlay.IxdaTraCategory::class.java.isInterface) {
            AdapterRegistry.register(
                layout_video_category_2,
                20,
                setup.interfaceTypes,
                com.bytedance.sdk.shortplay.api.ShortPlay.IxdaTraCategory::class)
        } else {
            AdapterRegistry.register(
                layout_video_category_2,
                21,
                setup.typePool,
                com.bytedance.sdk.shortplay.api.ShortPlay.IxdaTraCategory::class)
        }
        // Every item of this adapter is bound by CategoryItemBinder, which casts items to
        // IxdaTraCategory.
        setup.onBind = CategoryItemBinder
    }

}
