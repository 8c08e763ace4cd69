/*
 * Item-touch callback that, during a swipe, slides only the row's child tagged "swipe" and leaves
 * the rest of the row in place, falling back to super.c when no such child exists. When an
 * interaction ends, a puts the row back: its saved elevation, and zero translation on both the row
 * and that child.
 */
package app.swipe

import com.drake.brv.BindingAdapter.BindingViewHolder
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemTouchCallback
import androidx.core.view.ViewCompat

/**
 * 通用的滑动回调类
 */

class SwipeCallback() : DefaultItemTouchCallback() {

    var swipeState: Int = 0
    var leftAction: BindingViewHolder? = null
    var rightAction: BindingViewHolder? = null

    override fun a(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        // The elevation stored under ItemTouchHelper's tag is restored and the tag cleared, so the
        // next drag starts from the row's real elevation.
        val elevation = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (elevation is Float) {
            ViewCompat.setElevation(view, elevation)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f
        viewHolder.itemView.findViewWithTag<View?>("swipe")?.also {
            it.translationX = 0f
        }
    }

    override fun c(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        when (actionState) {
            // swipe action state
            1 -> {
                // Only the tagged child moves, by dX, e.g. -120 px during a left swipe, while the
                // row stays put; without such a child the whole row is drawn by super.c.
                viewHolder.itemView.findViewWithTag<View?>("swipe")?.also {
                    it.translationX = dX
                } ?: super.c(
                    canvas,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            else -> {
                super.c(
                    canvas,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
    }
}
