/*
 * Lets list rows be swiped away but never dragged: a finished swipe rebuilds the adapter's model
 * list without that row, and the clearView and onChildDraw overrides only forward to a and c, so a
 * subclass can restyle a row while the default path still reaches ItemTouchHelper.
 */
package androidx.recyclerview.widget

import android.graphics.Canvas
import com.drake.brv.BindingAdapter

/**
 * BRV's DefaultItemTouchCallback (an ItemTouchHelper.Callback), which SwipeCallback extends:
 * rows swipe left or right and a swiped row's model leaves the BindingAdapter. [a] is clearView and
 * [c] is onChildDraw, which subclasses override; the defaults are ItemTouchHelper's.
 */
open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {
    /**
     * Zero drag flags and both horizontal swipe flags, so vertical swipes do nothing.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Holders bound by any other adapter type are left as they are.
        val adapter = viewHolder.bindingAdapter as? BindingAdapter ?: return
        val position = viewHolder.layoutPosition
        // The models are copied into a new list before the removal; a null list stays null, and
        // then only the notify runs.
        adapter.models = adapter.models?.toMutableList()?.apply { removeAt(position) }
        adapter.notifyItemRemoved(position)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = a(recyclerView, viewHolder)

    open fun a(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = super.clearView(recyclerView, viewHolder)

    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean,
    ) = c(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    open fun c(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean,
    ) = super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
}
