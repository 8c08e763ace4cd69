/*
 * Handles search-screen clicks by the constructor type: 0 runs the activity's back handling, and
 * any other value hides the soft keyboard.
 */
package app.search.ui

import android.view.View
import com.zenvovia.now.page.search.SearchActivity
import keyboard.SearchKeyboardHelper

class SearchClickListener(
    val activity: SearchActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                SearchKeyboardHelper.hideKeyboard(activity)
            }
        }
    }

}
