package holder

import app.binding.TextOnlyBinding2
import com.drake.brv.BindingAdapter

/** BRV onCreate hooks: ON_CREATE binds a new category-chip holder (layout_video_category_2), whose binding app.util2.DispatchLambda kind 15 then fills. */
object HolderLambda {
    @JvmField
    val ON_CREATE: BindingAdapter.BindingViewHolder.(Int) -> Any? = { binding = binding ?: TextOnlyBinding2.bind(itemView) }
}
