/*
 * A ViewPager whose swipe paging is off by default: while noScroll is true, both touch hooks
 * return false, so drags neither get intercepted nor scroll the pager, yet setCurrentItem still
 * changes pages from code.
 */
package lover.heart.date.sweet.sweetdate.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    // true 禁止滑动
    private var noScroll: Boolean = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    /**
     * Returning false leaves the event unconsumed so it passes back to the parent;
     * setNoScroll(false) restores normal swiping.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (this.noScroll) {
            false
        } else super.onTouchEvent(ev)

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (this.noScroll) {
            false
        } else super.onInterceptTouchEvent(ev)

    }
}
