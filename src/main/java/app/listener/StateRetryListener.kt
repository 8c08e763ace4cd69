package app.listener

import android.view.View
import base.BindingFragment
import com.zenvovia.now.R

/** The feed's error hook (kind 3): a tap on the error view's tvError loads the feed again. */
class StateRetryListener(private val fragment: BindingFragment<*>, private val kind: Int) : (View, Any?) -> Unit {
    override fun invoke(view: View, tag: Any?) {
        view.findViewById<View>(R.id.tvError)?.setOnClickListener { fragment.loadData() }
    }
}
