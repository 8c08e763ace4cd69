// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout, not served by the registry): a layout
// that shows its content or a loading, empty or error view; showing loading runs the refresh block,
// and a tap on the empty or error view retries. Field c is the error hook as the callers name it.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** Layouts of the state views; View.NO_ID gives a plain built-in view. */
    var loadingLayout = View.NO_ID
    var emptyLayout = View.NO_ID
    var errorLayout = View.NO_ID

    /** The state views made so far (the content view under CONTENT). */
    val statusContainer = HashMap<Status, View>()
    var status = Status.CONTENT
        private set

    /** Called with the error view and the tag each time the error view is shown. */
    @JvmField
    var c: (View.(Any?) -> Unit)? = null
    private var onRefresh: (StateLayout.(Any?) -> Unit)? = null

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    fun showLoading(tag: Any? = null) {
        show(Status.LOADING, tag)
        onRefresh?.invoke(this, tag)
    }

    fun h() = showLoading()

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) {
        val view = show(Status.ERROR, tag)
        c?.invoke(view, tag)
    }

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    /** Shows [target] (the callers' i), running the hooks of showLoading and showError. */
    fun i(target: Status, tag: Any?) {
        when (target) {
            Status.LOADING -> showLoading(tag)
            Status.ERROR -> showError(tag)
            else -> show(target, tag)
        }
    }

    /** showContent as the callers name it. */
    fun g(tag: Any?) = showContent(tag)

    private fun show(target: Status, tag: Any?): View {
        if (statusContainer[Status.CONTENT] == null && childCount > 0) statusContainer[Status.CONTENT] = getChildAt(0)
        val view = statusContainer[target] ?: if (target == Status.CONTENT) this else create(target).also {
            statusContainer[target] = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (view !== this) view.tag = tag
        for ((s, v) in statusContainer) v.visibility = if (s == target) VISIBLE else GONE
        status = target
        return view
    }

    private fun create(target: Status): View {
        val layout = when (target) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            else -> errorLayout
        }
        val view = if (layout != View.NO_ID) LayoutInflater.from(context).inflate(layout, this, false)
        else if (target == Status.LOADING) ProgressBar(context)
        else TextView(context).apply { gravity = Gravity.CENTER; text = "↻" }
        if (target != Status.LOADING) view.setOnClickListener { showLoading(it.tag) }
        return view
    }
}
