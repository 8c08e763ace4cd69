// Stand-in for BRV's PageRefreshLayout (com.github.liangjingkanji:BRV, not served by the registry):
// a layout around a list that shows either the list or an empty-state view, with the refresh state and
// load-more callback that androidx.activity.d_2 code 15 reads (state, v(state), b1), and the refresh
// settings, auto refresh and pull to refresh the history pages use.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import refresh.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var emptyView: View? = null

    var state: RefreshState = RefreshState.None

    /** The refresh block (BRV's onRefresh), called when a refresh or a load-more starts. */
    var b1: ((PageRefreshLayout) -> Any?)? = null

    /** Rebound duration (ms), header max-drag rate and trigger rate, as the pages read them. */
    var h = 300
    var r0 = 2.5f
    var t0 = 1.0f

    /** Load-more enabled, load-more set by hand, and auto load-more (the history pages turn load-more off). */
    var Z0 = true
    var a0 = false
    var E = true

    /** True once attached (SmartRefreshLayout's handler is set): an auto refresh then starts at once. */
    val H0: Boolean get() = isAttachedToWindow

    /** autoRefresh(delay, duration, dragRate): after [delay] ms, refreshes through [b1] unless one is running. */
    fun n(delay: Int, duration: Int, dragRate: Float) {
        postDelayed({
            if (state == RefreshState.None) {
                v(RefreshState.Refreshing)
                b1?.invoke(this)
                v(RefreshState.None)
            }
        }, delay.toLong())
    }

    /** Moves to [newState]. */
    fun v(newState: RefreshState) {
        state = newState
    }

    private var downY = 0f

    /** A downward drag that starts while the list is at its top belongs to this layout (pull to refresh). */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        return ev.actionMasked == MotionEvent.ACTION_MOVE && ev.y - downY > ViewConfiguration.get(context).scaledTouchSlop &&
            (0 until childCount).none { getChildAt(it).visibility == VISIBLE && getChildAt(it).canScrollVertically(-1) }
    }

    /** Releasing a pull longer than a sixth of the height refreshes. */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_UP && ev.y - downY > height / 6f) n(0, h, (r0 + t0) / 2)
        return true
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
        /** showEmpty and showContent under the names the callers use. */
        @JvmStatic
        fun F(layout: PageRefreshLayout) = layout.showEmpty()

        @JvmStatic
        fun E(layout: PageRefreshLayout) = layout.showContent()
    }
}
