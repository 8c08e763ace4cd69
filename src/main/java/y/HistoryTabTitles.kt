package y

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvovia.now.R

/** Titles of the history page's tabs: watch history, then followed dramas. */
class HistoryTabTitles(val activity: Activity, val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.getString(if (position == 0) R.string.history else R.string.follow)
    }
}
