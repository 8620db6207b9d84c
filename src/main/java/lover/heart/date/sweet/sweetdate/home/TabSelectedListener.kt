/*
 * Forwards each tab selection to HomeFragment.setCurrentTab and logs the tab position under the
 * fragment's tag name. Reselect and unselect events do nothing.
 */
package lover.heart.date.sweet.sweetdate.home

import android.util.Log

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        Log.d(fragment.getTagName(), "onTabSelected: ${tab.position}")
        HomeFragment.setCurrentTab(fragment, tab.position)

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
