/*
 * Reacts to pager changes by reporting the switch to HomeFragment and setting the title: position
 * 0 shows Hunt and every other position shows Video Call. Scroll callbacks do nothing.
 */
package lover.heart.date.sweet.sweetdate.home

import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import lover.heart.date.sweet.sweetdate.R

class PageChangeListener(private val fragment: HomeFragment) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        HomeFragment.trackPageSwitch(fragment, position)
        if (position == 0) {
            // requireView throws if the fragment's view is gone, so selection must happen while
            // the view exists.
            fragment.requireView().findViewById<TextView>(R.id.title).text = "Hunt"
        } else {
            fragment.requireView().findViewById<TextView>(R.id.title).text = "Video Call"
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
