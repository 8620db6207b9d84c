package lover.heart.date.sweet.sweetdate

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dating.videochat.R
import com.google.android.material.tabs.TabLayout
import com.hwangjr.rxbus.RxBus
import lover.heart.date.sweet.sweetdate.home.HomeFragment
import lover.heart.date.sweet.sweetdate.home.HomePageActivity
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppRun() {
    /**
     * The HomeFragment is the primary navigation fragment of the host at nav_product_xml, so it is
     * looked up in the host's child fragment manager.
     */
    private fun home(): HomeFragment {
        val activity = start(HomePageActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_product_xml)!!
        return host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    @Test
    fun configLoadsAndCoinCounterFollowsIt() {
        val fragment = home()
        // The config comes from the backend in the background, so the looper is run until it
        // arrives, for at most 10 s of app time.
        until { AppDataManager.getInstance().config != null }
        assertEquals(5, AppDataManager.getInstance().videoCallCost)
        val coins = fragment.requireView().findViewById<TextView>(R.id.coin_num)
        // An UPDATE_TASK post on RxBus should make the fragment refresh its coin counter, and
        // run(100) lets that refresh reach the view before the text is compared.
        RxBus.get().post("UPDATE_TASK", "s")
        run(100)
        assertEquals(AppDataManager.getInstance().remainingTimes.toString(), coins.text.toString())
    }

    @Test
    fun tabsSwitchPages() {
        val fragment = home()
        // The tabs are read only after 1.5 s of app time, which gives the fragment time to build
        // them.
        run(1500)
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.home_tab)
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.viewpager)
        assertEquals(2, tabs.tabCount)
        assertNotNull(tabs.getTabAt(1)!!.customView)
        // Selecting the second tab should move the pager to page 1.
        tabs.getTabAt(1)!!.select()
        run(100)
        assertEquals(1, pager.currentItem)
    }
}
