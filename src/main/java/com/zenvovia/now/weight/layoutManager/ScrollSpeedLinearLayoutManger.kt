/*
 * Routes this linear layout manager's smooth scrolls through a MultiLayoutSmoothScroller of kind
 * 0; orientation defaults to vertical and the layout is not reversed.
 */
package com.zenvovia.now.weight.layoutManager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroll.MultiLayoutSmoothScroller

/** A LinearLayoutManager whose smooth scrolls take [speed] ms per pixel at density 1 (scroll.MultiLayoutSmoothScroller kind 0). */
class ScrollSpeedLinearLayoutManger @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    @JvmField
    var speed = 1f

    /**
     * Each request gets a new scroller bound to this manager and the RecyclerView's context, aimed
     * at position; state is not read.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        startSmoothScroll(MultiLayoutSmoothScroller(this, recyclerView.context, 0).apply { targetPosition = position })
    }
}
