/*
 * Backs a pager with a caller-supplied fragment list, where page n is element n and the page count
 * is the list size.
 */
package lover.heart.date.sweet.sweetdate.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class FragmentListPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {
    private var baseId: Int = 0

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Since baseId stays 0, each id equals its position, e.g. page 3 gets id 3.
     */
    override fun getItemId(position: Int): Long {
        return (baseId + position).toLong()
    }
}
