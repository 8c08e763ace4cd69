/*
 * Starts SearchActivity from HomeFragment when a view is clicked, then replaces the default
 * transition with a fade in and out.
 */
package app.home

import android.content.Intent
import android.os.Build
import android.view.View
import com.zenvovia.now.R
import com.zenvovia.now.page.search.SearchActivity
import recycler.AdapterUtils
import kotlin.jvm.internal.Lambda

/**
 * Opens the search page from HomeFragment with a fade transition.
 */
class SearchClickLambda(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        // Empty, so no extras are copied into the search intent.
        val params = arrayOf<Pair<String, Any?>>()
        val context = fragment.context
        val intent = if (context != null) {
            Intent(context, SearchActivity::class.java).also {
                if (params.isNotEmpty()) AdapterUtils.putExtras(it, *params)
            }
        } else {
            Intent()
        }
        fragment.startActivity(intent)
        // API 34 added overrideActivityTransition; older versions use overridePendingTransition
        // with the same fade animations.
        if (Build.VERSION.SDK_INT >= 34) {
            fragment.activity?.overrideActivityTransition(0, R.anim.page_fade_in, R.anim.page_fade_out)
        } else {
            fragment.activity?.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out)
        }
    }
}
