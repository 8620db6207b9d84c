package lover.heart.date.sweet.sweetdate.home

import android.util.Log

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val fragment: HomeFragment) : TabLayout.c_2 {
    override fun c(tab: TabLayout.Tab) {

    }

    /**
     * Logs the selected tab, then makes its position current in HomeFragment.
     */
    override fun a(tab: TabLayout.Tab) {
        Log.d(fragment.tagName, "onTabSelected: ${tab.position}")
        HomeFragment.setCurrentTab(fragment, tab.position)

    }

    override fun b(tab: TabLayout.Tab) {
    }
}
