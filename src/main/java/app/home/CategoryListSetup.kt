package app.home

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.BindingAdapter
import com.zenvovia.now.R

internal object CategoryListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        with(p1) {
            // Every IxdaTraCategory model uses this layout and is bound by CategoryBinder.
            addType<ShortPlay.IxdaTraCategory>(R.layout.layout_video_category_3)
            onBind(CategoryBinder)
        }
    }
}
