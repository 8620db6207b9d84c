/*
 * Works out when a ViewPager page fragment becomes visible or hidden, using setUserVisibleHint
 * together with the first view creation. onFirstVisible fires once per create, reporting a Umeng
 * "first_screen_view" event. onVisibilityChanged fires on each show and on a hide that follows a
 * show. The visibility hint can arrive before any view exists. In that case setUserVisibleHint
 * ignores it, and onViewCreated checks userVisibleHint itself.
 */
package lover.heart.date.sweet.sweetdate.view.b

import android.os.Bundle
import android.util.Log
import android.view.View
import com.umeng.analytics.MobclickAgent

abstract class BaseViewPagerFragment : BaseFragment() {
    /**
     * Set true by resetState and cleared after the first-visible callback has run.
     */
    private var firstVisible = false
    /**
     * True after a visible notification, so a hide is reported only after a show.
     */
    private var visibleNotified = false
    /**
     * Set true by resetState, which makes onViewCreated hand the stored first view to super.
     */
    private var keepRootView = false
    private var pageName = "base"

    companion object {
        private var TAG = "BaseViewPagerFragment"
    }

    /**
     * Used as the log tag and as the value of all three analytics keys.
     */
    protected abstract fun getPageName(): String

    /**
     * Root view captured on the first onViewCreated
     */
    private var rootView: View? = null

    /**
     * Runs in onCreate and onDestroy, so each new create starts with no stored view and a pending
     * first-visible event.
     */
    private fun resetState() {
        Log.d(TAG, "onViewCreated: ")
        firstVisible = true
        visibleNotified = false
        rootView = null
        keepRootView = true
    }



    /**
     * visibility change callback
     *
     * @param visible is visible
     */
    protected open fun onVisibilityChanged(visible: Boolean) {
        Log.d(getPageName(), "onFragmentVisibleChange: " + visible)
    }



    /**
     * first visible callback
     */
    protected open fun onFirstVisible() {
        // Subclasses that override this must call super, or the analytics event is not sent.
        reportFirstScreenView()
        Log.d(getPageName(), "onFragmentFirstVisible: ")
    }



    private fun reportFirstScreenView() {
        val extraMap = HashMap<String, String>()
        extraMap["Screen Name"] = getPageName()
        extraMap["page_url"] = getPageName()
        extraMap["page"] = getPageName()
        MobclickAgent.onEvent(activity, "first_screen_view", extraMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetState()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        var view = view
        // onDestroyView does not clear rootView, so a recreated view skips this block and fires no
        // visibility callbacks here.
        if (rootView == null) {
            rootView = view
            if (userVisibleHint) {
                if (firstVisible) {
                    onFirstVisible()
                    firstVisible = false
                }
                onVisibilityChanged(true)
                visibleNotified = true
            }
        }
        // After a view is recreated, super receives the first stored view rather than the new one.
        if (keepRootView) {
            view = rootView!!
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints that arrive before the first view exists are dropped.
        if (rootView == null) {
            return
        }
        // Example: false then true fires onFirstVisible and onVisibilityChanged(true). A later
        // false fires onVisibilityChanged(false). A second false fires nothing, while each
        // repeated true fires visible again.
        if (firstVisible && isVisibleToUser) {
            onFirstVisible()
            firstVisible = false
        }
        if (isVisibleToUser) {
            onVisibilityChanged(true)
            visibleNotified = true
        } else if (visibleNotified) {
            visibleNotified = false
            onVisibilityChanged(false)
        }
    }
}
