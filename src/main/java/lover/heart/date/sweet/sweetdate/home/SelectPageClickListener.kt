/*
 * Clicking selects the given position through HomeFragment.selectTab.
 */
package lover.heart.date.sweet.sweetdate.home

import android.view.View

class SelectPageClickListener(private val fragment: HomeFragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        HomeFragment.selectTab(fragment, position)
    }
}
