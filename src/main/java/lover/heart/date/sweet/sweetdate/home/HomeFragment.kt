/*
 * Shows a two-page pager, HuntFragment then CallFragment, under a TabLayout whose tabs get custom
 * animated views, along with a coin counter, a coin info popup and a one-time fresh-coin popup.
 * onCreateView inflates the root view only once and posts RefreshRunnable on it. initViews binds
 * the pager and tabs, builds the page list only when it is empty, and wires the adapter, listeners
 * and tab views. Swipes and tab selections both update currentTab and send JSON analytics events
 * through EventLogger. RxBus posts tagged "UPDATE_TASK" and "SHOW_FRESH_COIN" are handled on the
 * main thread, and the companion object lets outside code reach private members.
 */
package lover.heart.date.sweet.sweetdate.home

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.dating.videochat.R
import com.google.android.material.tabs.TabLayout
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

import java.util.ArrayList
import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

import lover.heart.date.sweet.sweetdate.call.CallFragment
import lover.heart.date.sweet.sweetdate.hunt.HuntFragment
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.LoadingDialogs
import lover.heart.date.sweet.sweetdate.utils.Scheduler
import lover.heart.date.sweet.sweetdate.utils.SpUtils
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys
import lover.heart.date.sweet.sweetdate.utils.pref.AppPrefs
import lover.heart.date.sweet.sweetdate.view.FragmentListPagerAdapter
import lover.heart.date.sweet.sweetdate.view.NoScrollViewPager
import lover.heart.date.sweet.sweetdate.view.b.BaseFragment

class HomeFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val param1Key = "param1"
    private val param2Key = "param2"
    private var viewPager: NoScrollViewPager? = null
    private var tabLayout: TabLayout? = null
    private var pagerAdapter: FragmentListPagerAdapter? = null
    /**
     * Inflated once and kept, so onCreateView returns the same view, with its pager and tabs, when
     * it is called again.
     */
    private var rootView: View? = null
    /**
     * Built on the first showCoinsPopup call and reused for every later show.
     */
    private var coinsPopup: PopupWindow? = null
    private var loadingDialog: Dialog? = null
    private val tagName = HomeFragment::class.java.simpleName

    /**
     * Pages in pager order: index 0 is HuntFragment and index 1 is CallFragment. setupTabs gives
     * one custom tab view to each entry.
     */
    private var fragments = ArrayList<Fragment>()
    private val lottieViews = ArrayList<LottieAnimationView>()
    /**
     * Index of the current page. Both listeners and the companion setter write it, and
     * setupViewPager's final setCurrentItem applies it.
     */
    private var currentTab = 0
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    fun getTagName(): String {
        return tagName
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores a page list saved under "product". If the restored list is non-empty, initViews
        // skips building new pages.
        val saved = savedInstanceState?.getSerializable("product")
        if (saved != null) {
            fragments = saved as ArrayList<Fragment>

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(param1Key)
            param2 = it.getString(param2Key)
        }

    }


    private fun setupViewPager() {
        pagerAdapter = FragmentListPagerAdapter(
            childFragmentManager,
            fragments
        )
        // A limit of 2 covers both pages, so neither page is torn down while the user swipes
        // between them.
        viewPager?.offscreenPageLimit = 2
// Bind the pagers
        viewPager?.adapter = pagerAdapter
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {

            }

            override fun onPageScrolled(
                i: Int,
                iF: Float,
                i1: Int
            ) {

            }

            // Swipes land here: the new page is logged before currentTab moves to it.
            override fun onPageSelected(i: Int) {
                trackPageSwitch(i)
                currentTab = i
            }
        }
        viewPager?.addOnPageChangeListener(pageChangeListener!!)
        // Creates one tab per adapter page. setupTabs depends on this, because getTabAt(i)!!
        // throws for any page index that has no tab.
        tabLayout?.setupWithViewPager(viewPager)
        setupTabs()
        tabLayout!!.addOnTabSelectedListener(
            object :
                TabLayout.OnTabSelectedListener {
                // Taps and programmatic selections both update currentTab and go through
                // selectTab, which logs a tab event.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position
                    currentTab = position
                    selectTab(position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        // Shows the page that currentTab points to, which is 0 on first setup.
        viewPager?.setCurrentItem(currentTab)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call. post defers RefreshRunnable until the view is attached
        // and the message queue reaches it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false)
            rootView!!.post(RefreshRunnable(this))
        }
        return rootView
    }

    /**
     * Logs a TAB/REDIRECT event. Index 0 maps to "hunt" and any other index to "video_call", in
     * both page_url and the view key, so index 1 gives page_url "video_call".
     */
    private fun trackPageSwitch(index: Int) {
        val event = JSONObject()
        try {
            if (index == 0) {
                event.put("page_url", "hunt")
            } else {
                event.put("page_url", "video_call")
            }
            if (index == 0) {
                event.put(LogKeys.viewKey, "hunt")
            } else {
                event.put(LogKeys.viewKey, "video_call")
            }
            event.put(LogKeys.elementTypeKey, "TAB")
            event.put(LogKeys.actionKey, "REDIRECT")
            EventLogger.EventTracker.getInstance().track(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun selectTab(tabIndex: Int) {
        val tab = tabLayout!!.getTabAt(tabIndex)!!
        // Selects the tab only when it is not already selected, so a tab that is already current
        // is not selected again.
        if (!tab.isSelected) {
            val tabItem = tabLayout!!.getTabAt(tabIndex)!!
            tabItem.select()
        }
        val event = JSONObject()
        try {

            // Index 0 logs "trending" and index 1 logs "foryou"; any other index logs "download",
            // so 2 gives "download". Only index 0 and the other indexes also call logTabClick.
            when (tabIndex) {
                0 -> {
                    event.put(LogKeys.viewKey, "trending")
                    EventLogger.EventTracker.getInstance().logTabClick("trending")
                }
                1 -> {
                    event.put(LogKeys.viewKey, "foryou")
                }
                else -> {
                    event.put(LogKeys.viewKey, "download")
                    EventLogger.EventTracker.getInstance().logTabClick("download")
                }
            }
            event.put(LogKeys.elementTypeKey, "TAB")
            event.put(LogKeys.actionKey, "REDIRECT")
            EventLogger.EventTracker.getInstance().track(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = requireView().findViewById<ImageView>(R.id.information)
        info.setOnClickListener(
            PopupShowClickListener(
                this
            )
        )

    }

    /**
     * Builds a tab's custom view. Both known positions reuse tab_rec_hunt, replace the img_layout
     * contents with a looping Lottie animation and set a title.
     */
    private fun createTabView(position: Int): View {
        val inflater = LayoutInflater.from(activity)
        when (position) {
            0 -> {
                val tabView = inflater.inflate(R.layout.tab_rec_hunt, null) as RelativeLayout
                val imgLayout = tabView.findViewById<LinearLayout>(R.id.img_layout)
                val textView = tabView.findViewById<TextView>(com.bumptech.glide.R.id.title)
                val lottieView = LottieAnimationView(context)
                // Clears img_layout so that the Lottie view is its only child.
                imgLayout.removeAllViews()
                imgLayout.addView(lottieView)
                lottieView.setAnimation("hunt.json")
                textView.text = "Hunt"
                lottieView.scaleX = .6f
                lottieView.scaleY = .6f
                lottieView.repeatCount = Int.MAX_VALUE
                // The hunt animation starts 1000 ms later through Scheduler, while the call tab's
                // animation starts at once.
                Scheduler.postDelayed(
                    PlayAnimationRunnable(
                        lottieView
                    ), 1000
                )


                // Tab 0 clicks go to SelectTabClickListener and tab 1 clicks to
                // SelectPageClickListener; both receive this fragment and the position.
                tabView.setOnClickListener(
                    SelectTabClickListener(
                        this,
                        position
                    )
                )
                return tabView
            }
            1 -> {
                val tabView = inflater.inflate(R.layout.tab_rec_hunt, null) as RelativeLayout
                val imgLayout = tabView.findViewById<LinearLayout>(R.id.img_layout)
                val textView = tabView.findViewById<TextView>(com.bumptech.glide.R.id.title)
                val lottieView = LottieAnimationView(context)
                imgLayout.removeAllViews()
                imgLayout.addView(lottieView)
                lottieView.setAnimation("phone_call.json")
                lottieView.repeatCount = Int.MAX_VALUE
                lottieView.playAnimation()
                textView.text = "Video Call"
                tabView.setOnClickListener(
                    SelectPageClickListener(
                        this,
                        position
                    )
                )
                return tabView
            }
            else -> {
                // Any other position gets the bare layout, with no animation, title or click
                // handler.
                return LayoutInflater.from(activity).inflate(R.layout.tab_rec_hunt, null)
            }
        }
    }

    private fun setupTabs() {
        // Replaces the default view of tab i for each page; getTabAt(i)!! throws if the TabLayout
        // has fewer tabs than there are fragments.
        for (i in fragments.indices) {
            val tab = tabLayout!!.getTabAt(i)!!
            tab.customView = createTabView(i)
        }

    }

    fun initViews() {
        if (rootView != null) {
            viewPager = rootView!!.findViewById<View>(R.id.viewpager) as NoScrollViewPager?

            tabLayout = rootView!!.findViewById<TabLayout>(R.id.home_tab)
            // Pages and the pager are set up only when the list is empty, so a list that already
            // has entries is kept as it is.
            if (fragments.size == 0) {
                fragments = ArrayList()
                fragments.add(HuntFragment.newInstance())
                fragments.add(CallFragment.createInstance())
                setupViewPager()
                setupTabs()
            }

        }
        // Runs even when there is no root view; refreshCoinCount checks the fragment's view on its
        // own.
        refreshCoinCount()
    }


    companion object {
        fun getViewPager(homeFragment: HomeFragment): NoScrollViewPager? {
            return homeFragment.viewPager
        }


        fun trackPageSwitch(homeFragment: HomeFragment, i: Int) {
            homeFragment.trackPageSwitch(i)
        }

        fun selectTab(homeFragment: HomeFragment, i: Int) {
            homeFragment.selectTab(i)
        }


        fun setCurrentTab(homeFragment: HomeFragment, i: Int) {
            homeFragment.currentTab = i
        }

        fun showCoinsPopup(homeFragment: HomeFragment) {
            homeFragment.showCoinsPopup()
        }
    }

    fun getCoinsPopup(): PopupWindow? {
        return coinsPopup
    }

    /**
     * Builds the popup on first use, focusable and wrap-sized, and wires its ok, watch_ad and
     * close buttons. Later calls only show it again.
     */
    private fun showCoinsPopup() {
        if (coinsPopup == null) {
            val contentView: View =
                LayoutInflater.from(context).inflate(R.layout.popu_info, null)
            coinsPopup = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
            )

            contentView.findViewById<View>(R.id.ok).setOnClickListener(
                DismissPopupClickListener(
                    this
                )
            )
            contentView.findViewById<View>(R.id.watch_ad).setOnClickListener(
                LoadAdClickListener(
                    this
                )
            )
            contentView.findViewById<View>(R.id.close)
                .setOnClickListener(ClosePopupClickListener(this))

            // The text includes the configured coin interval; with a value of 24 it reads "every
            // 24 hours".
            contentView.findViewById<TextView>(R.id.buy_number_et).text =
                "Coins can be used to unlock more content in DateU\n\nHow to get coins:\n1.Log in to the app every " + AppDataManager.getInstance().config
                    ?.coinsGetIntervalHours + " hours"
            coinsPopup!!.isOutsideTouchable = false
            coinsPopup!!.setOnDismissListener(EmptyDismissListener.instance)
            // ColorDrawable(0) is fully transparent, so only the popup layout's own background
            // shows.
            coinsPopup!!.setBackgroundDrawable(ColorDrawable(0))
        }

        // The time TextView only supplies the window to attach to; Gravity.CENTER with offsets of
        // 0,0 centres the popup in that window.
        coinsPopup!!.showAtLocation(
            view?.findViewById<TextView>(R.id.time),
            Gravity.CENTER,
            0,
            0
        )
    }

    private fun refreshCoinCount() {

        // view is null before onCreateView and after onDestroyView, and in that case nothing is
        // updated.
        val coinNum = view?.findViewById<TextView>(R.id.coin_num)
        if (coinNum != null) {
            coinNum.text = "" + AppDataManager.getInstance().remainingTimes
        }
    }

    @Subscribe(
        tags = [
            Tag(
                "UPDATE_TASK"
            )
        ], thread = EventThread.MAIN_THREAD
    )
    /**
     * The string payload is ignored; every UPDATE_TASK post just re-reads remainingTimes.
     */
    fun updateTimes(i: String) {
        refreshCoinCount()
    }

    @Subscribe(
        tags = [
            Tag(
                "SHOW_FRESH_COIN"
            )
        ], thread = EventThread.MAIN_THREAD
    )
    fun checkFreshCoins(s: String) {
        // Shows the fresh-coin popup only while showFirstCoinKey is false, and it counts as false
        // when the key is absent.
        val b = SpUtils.getInstances().getBoolean(AppPrefs.showFirstCoinKey, false)
        if (!b) {
            // Build a PopupWindow

            val popup = com.zyyoona7.popup.EasyPopup.create()
                .setContentView(
                    context,
                    R.layout.popu_fresh_coins
                )
                .setFocusAndOutsideEnable(true).apply()
            val view = popup?.findViewById<View>(R.id.ok)
            view?.setOnClickListener(PopupDismissClickListener(popup))
            // Converts hours to milliseconds: 24 gives 24 × 3,600,000 = 86,400,000 ms, which is
            // added to now. config!! throws if no config is loaded.
            val coinsGetIntervalHours =
                AppDataManager.getInstance().config!!.coinsGetIntervalHours * 60L * 60L * 1000L
            val loginTime = System.currentTimeMillis() + coinsGetIntervalHours
            val cal = Calendar.getInstance()
            cal.timeInMillis = loginTime
            // Calendar.MONTH is zero-based
            val calClock =
                "${cal[Calendar.YEAR]}-${cal[Calendar.MONTH] + 1}-${cal[Calendar.DATE]} ${cal[Calendar.HOUR_OF_DAY]}:${cal[Calendar.MINUTE]}:${cal[Calendar.SECOND]}"
            popup?.setOnDismissListener(PeriodDismissListener.instance)
            // The cast stays nullable, so a layout without buy_number_et leaves the text unset
            // instead of throwing.
            val neww = popup?.findViewById<View>(R.id.buy_number_et) as TextView?
            if (neww != null) {
                neww.text = "You have got ${AppDataManager.getInstance().config?.coinsWhenLogin} coins! Coins can be used to unlock more content in DateU\n" + "Next time to get coins：" + "$calClock" + "\n"
            }
            // Anchors to the pager; viewPager!! throws if initViews has not bound it yet.
            popup?.showAtAnchorView(viewPager!!, 0, 0)
            DebugLog.log("show fresh")
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    fun showLoading() {

        if (loadingDialog == null) {
            // Created once with an empty message and then reused; context!! throws once the
            // fragment is detached.
            loadingDialog = LoadingDialogs.createLoadingDialog(context!!, "", true)
        }
        loadingDialog?.show()

    }

    fun dismissLoading() {
        // Does nothing if showLoading was never called.
        loadingDialog?.dismiss()
    }
}
