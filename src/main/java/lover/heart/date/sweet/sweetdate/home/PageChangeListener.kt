package lover.heart.date.sweet.sweetdate.home

import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import lover.heart.date.sweet.sweetdate.R

class PageChangeListener(private val fragment: HomeFragment) : ViewPager.f {
    /**
     * Reports the new page to HomeFragment, then sets the title. Page 0 is "Hunt" and every other
     * index is "Video Call".
     */
    override fun b(position: Int) {
        HomeFragment.trackTabFromPager(fragment, position)
        if (position == 0) {
            (fragment.findViewCached(R.id.title) as TextView).text = "Hunt"
        } else {
            (fragment.findViewCached(R.id.title) as TextView).text = "Video Call"
        }
    }

    override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun a(state: Int) {
    }

}
