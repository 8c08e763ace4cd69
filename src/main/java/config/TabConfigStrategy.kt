/*
 * TabLayoutMediator calls onConfigureTab once per pager page to set that tab's text and selector
 * icon.
 */
package config

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvovia.now.R

/** Title and icon of the main screen's tabs: Home, Shorts, Me. */
class TabConfigStrategy(val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only 0 and 1 are matched; position 2 and any higher one get the Me tab.
        when (position) {
            0 -> tab.setText(R.string.tab_home).setIcon(R.drawable.selector_tab_home)
            1 -> tab.setText(R.string.tab_shorts).setIcon(R.drawable.selector_tab_video)
            else -> tab.setText(R.string.tab_me).setIcon(R.drawable.selector_tab_me)
        }
    }
}
