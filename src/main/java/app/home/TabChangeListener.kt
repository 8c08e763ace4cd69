package app.home

import android.app.Activity
import android.content.Intent
import com.zenvovia.now.R

/**
 * Main-screen navigation by menu id: the search entry opens the search page (named by class name,
 * like NavigationHelper does); other ids are tab ids the main screen handles itself.
 */
object TabChangeListener {
    @JvmStatic
    fun checkPermissionAndChange(id: Int, isFromTabClick: Boolean = false, activity: Activity) {
        if (id == R.id.navigation_search)
            activity.startActivity(Intent().setClassName(activity, "com.zenvovia.now.page.search.SearchActivity"))
    }
}
