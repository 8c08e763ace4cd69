// Stand-in for BRV's PageRefreshLayout (com.github.liangjingkanji:BRV, not served by the registry):
// a layout around a list that shows either the list or an empty-state view, with the refresh state and
// load-more callback that androidx.activity.d_2 code 15 reads (state, v(state), b1).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import refresh.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var emptyView: View? = null

    var state: RefreshState = RefreshState.None

    /** Called when a load-more starts. */
    var b1: ((PageRefreshLayout) -> Unit)? = null

    /** Moves to [newState]. */
    fun v(newState: RefreshState) {
        state = newState
    }

    /** Hides the list and shows the empty-state view. */
    fun showEmpty() {
        val empty = emptyView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            text = "—"
            emptyView = this
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until childCount) getChildAt(i).visibility = if (getChildAt(i) === empty) VISIBLE else GONE
    }

    /** Shows the list again. */
    fun showContent() {
        for (i in 0 until childCount) getChildAt(i).visibility = if (getChildAt(i) === emptyView) GONE else VISIBLE
    }

    companion object {
        /** showEmpty and showContent under the names the minified callers use. */
        @JvmStatic
        fun F(layout: PageRefreshLayout) = layout.showEmpty()

        @JvmStatic
        fun E(layout: PageRefreshLayout) = layout.showContent()
    }
}
