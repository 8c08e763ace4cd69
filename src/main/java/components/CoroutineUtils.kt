package components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

object CoroutineUtils {
    /** The content view (android.R.id.content) of the activity behind [context], or null when there is none. */
    @JvmStatic
    fun findRootView(context: Context): View? {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return (c as? Activity)?.findViewById(android.R.id.content)
    }
}
