package callbacks

import android.view.View
import android.widget.TextView
import com.zenvovia.now.R

/** The detail page's error hook: an error shown with a message tag puts that message in tvError. */
class DefaultStateCallback private constructor() : (View, Any?) -> Unit {
    override fun invoke(view: View, tag: Any?) {
        if (tag is CharSequence) view.findViewById<TextView>(R.id.tvError)?.text = tag
    }

    companion object {
        @JvmField val instance = DefaultStateCallback()
    }
}
