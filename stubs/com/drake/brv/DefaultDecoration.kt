// Stand-in for BRV's DefaultDecoration (com.github.liangjingkanji:BRV, not served by the registry):
// a divider between the items of a vertical list, drawn from a drawable or a colour, with side margins.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var drawable: Drawable? = null
    private var marginStart = 0
    private var marginEnd = 0
    private var dividerSize = 0
    /** Divider colour; setting it draws the divider in that colour. */
    var color: Int = 0
        set(value) {
            field = value
            drawable = ColorDrawable(value)
        }
    /** Divider above the first item. */
    var startVisible = false
    /** Divider below the last item. */
    var endVisible = false
    /** Kept for grouped lists; this list has no groups. */
    var expandVisible = false
    /** RecyclerView.HORIZONTAL puts the space at the items' ends; any other value below them. */
    var orientation = RecyclerView.VERTICAL

    fun setDrawable(drawableRes: Int) {
        drawable = ContextCompat.getDrawable(context, drawableRes)
    }

    /** Divider thickness, in dp when [dp] is true, else in pixels. */
    fun setDivider(width: Int, dp: Boolean = false) {
        dividerSize = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
    }

    fun setMargin(start: Int, end: Int) {
        marginStart = start
        marginEnd = end
    }

    private fun size() = if (dividerSize > 0) dividerSize else drawable?.intrinsicHeight?.coerceAtLeast(0) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (orientation == RecyclerView.HORIZONTAL) {
            if (position == 0 && startVisible) outRect.left = size()
            if (position < last || endVisible) outRect.right = size()
            return
        }
        if (position == 0 && startVisible) outRect.top = size()
        if (position < last || endVisible) outRect.bottom = size()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        if (orientation == RecyclerView.HORIZONTAL) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0 && startVisible) {
                d.setBounds(parent.paddingLeft + marginStart, child.top - size(), parent.width - parent.paddingRight - marginEnd, child.top)
                d.draw(canvas)
            }
            if (position < last || endVisible) {
                d.setBounds(parent.paddingLeft + marginStart, child.bottom, parent.width - parent.paddingRight - marginEnd, child.bottom + size())
                d.draw(canvas)
            }
        }
    }
}
