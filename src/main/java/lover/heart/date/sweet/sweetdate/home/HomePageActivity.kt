/*
 * Hosts the home screen: onCreate sets the layout, loads the app config, builds a HomePresenter
 * from the home repository and asks it to load data. The other entry points are RxBus subscribers
 * run on the main thread, and each one shows a popup. One is a star-rating dialog that either
 * opens the store listing or collects feedback, and one is a store-link popup. Another is a
 * periodic free-coins notice gated by shared preferences and the configured interval, and the last
 * is an update popup built once and reused. The rating dialog and the update popup dim the window
 * when shown, and isRateVisible tracks whether the rating dialog is up.
 */
package lover.heart.date.sweet.sweetdate.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.dating.videochat.R
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.zyyoona7.popup.EasyPopup

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.BaseActivity
import lover.heart.date.sweet.sweetdate.HomeActivity
import lover.heart.date.sweet.sweetdate.di.ComponentProvider
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.FeedbackReporter
import lover.heart.date.sweet.sweetdate.utils.SpUtils
import lover.heart.date.sweet.sweetdate.utils.pref.AppPrefs

class HomePageActivity : BaseActivity(), HomeView {

    override lateinit var presenter: HomePresenter2

    /**
     * Builds and shows the rating dialog when a SHOW_RATE event arrives. Dialog state lives in
     * locals captured by every listener: starNum holds the selected count, and isBeforeRate is
     * true while the stars show and false once the dialog has become a feedback form.
     */
    @Subscribe(tags = [Tag("SHOW_RATE")], thread = EventThread.MAIN_THREAD)
    fun initRatePopu(url: String) {
        val rateView = LayoutInflater.from(this).inflate(R.layout.popu_rate, null)
        // A focusable popup sized to match the parent, so the rating view covers the window and
        // receives keyboard input.
        val popu = PopupWindow(rateView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
        // The star listeners write a count from 1 to 5 here and the action button reads it; it
        // starts at 0 before any star is tapped.
        val starNum = AtomicInteger()
        val isBeforeRate = AtomicBoolean(true)
        val title = rateView.findViewById<TextView>(R.id.rate_title)
        val desc = rateView.findViewById<TextView>(R.id.rate_desc)
        val feedBackEt = rateView.findViewById<EditText>(R.id.feed_et)
        // Replaces the whole input type with only the no-suggestions flag.
        feedBackEt.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        val rateImg = rateView.findViewById<ImageView>(R.id.rate_img)
        val rateStar = rateView.findViewById<LinearLayout>(R.id.rate_star)
        val star1 = rateView.findViewById<ImageView>(R.id.star1)
        val star2 = rateView.findViewById<ImageView>(R.id.star2)
        val star3 = rateView.findViewById<ImageView>(R.id.star3)
        val star4 = rateView.findViewById<ImageView>(R.id.star4)
        val star5 = rateView.findViewById<ImageView>(R.id.star5)
        val rateAction = rateView.findViewById<Button>(R.id.rate_btn)
        val next = rateView.findViewById<TextView>(R.id.next)
        // Star 1 uses StarClickListener and stars 2 to 5 use inline lambdas with the same pattern:
        // light every star up to the tapped one, dim the rest, enable the action button and record
        // the count. Example: tapping star 3 lights stars 1 to 3, dims 4 and 5 and sets starNum to
        // 3.
        star1.setOnClickListener(StarClickListener(star1, star2, star3, star4, star5, rateAction, starNum))
        star2.setOnClickListener {
            star1.setImageResource(R.drawable.yellow_star)
            star2.setImageResource(R.drawable.yellow_star)
            star3.setImageResource(R.drawable.star)
            star4.setImageResource(R.drawable.star)
            star5.setImageResource(R.drawable.star)
            rateAction.isEnabled = true
            starNum.set(2)
        }
        star3.setOnClickListener {
            star1.setImageResource(R.drawable.yellow_star)
            star2.setImageResource(R.drawable.yellow_star)
            star3.setImageResource(R.drawable.yellow_star)
            star4.setImageResource(R.drawable.star)
            star5.setImageResource(R.drawable.star)
            rateAction.isEnabled = true
            starNum.set(3)
        }
        star4.setOnClickListener {
            star1.setImageResource(R.drawable.yellow_star)
            star2.setImageResource(R.drawable.yellow_star)
            star3.setImageResource(R.drawable.yellow_star)
            star4.setImageResource(R.drawable.yellow_star)
            star5.setImageResource(R.drawable.star)
            rateAction.isEnabled = true
            starNum.set(4)
        }
        star5.setOnClickListener {
            star1.setImageResource(R.drawable.yellow_star)
            star2.setImageResource(R.drawable.yellow_star)
            star3.setImageResource(R.drawable.yellow_star)
            star4.setImageResource(R.drawable.yellow_star)
            star5.setImageResource(R.drawable.yellow_star)
            rateAction.isEnabled = true
            starNum.set(5)
        }
        // A two-stage button. In the first stage a count of 3 or less turns the dialog into a
        // feedback form without closing it, while 4 or 5 opens the store listing and closes it. In
        // the second stage it sends the typed text and closes. Example: 2 stars, then the click
        // shows the form, then SUBMIT sends the feedback.
        rateAction.setOnClickListener {
            if (isBeforeRate.get()) {
                if (starNum.get() <= 3) {
                    // Clearing the flag first sends the next click to the submit branch.
                    isBeforeRate.set(false)
                    title.text = "Feedback"
                    desc.text = "If you have any problems, please leave feedback to us here. . Your submission will help us improve the service."
                    feedBackEt.visibility = View.VISIBLE
                    rateAction.text = "SUBMIT"
                    rateImg.visibility = View.GONE
                    rateStar.visibility = View.GONE
                } else {
                    //去market评分
                    try {
                        // startActivity throws if no app handles the market URI; the exception is
                        // printed and the dialog is still dismissed below.
                        val uri = Uri.parse("market://details?id=" + App.getInstance().packageName)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    popu.dismiss()
                }
            } else {
                // The text is sent exactly as typed, an empty string included, before the dialog
                // closes.
                FeedbackReporter.sendFeedback(feedBackEt.text.toString())
                popu.dismiss()
            }
        }
        next.setOnClickListener {
            popu.dismiss()
        }

        rateView.findViewById<View>(R.id.container).setOnClickListener { }
        // With outside touch off, tapping outside leaves the dialog open, so it closes through its
        // own controls.
        popu.isOutsideTouchable = false
        // Every way of closing (rate, submit, next) ends here, clearing isRateVisible and calling
        // undimWindow().
        popu.setOnDismissListener {
            isRateVisible = false
            undimWindow()
        }
        popu.setBackgroundDrawable(ColorDrawable(0x00000000))
        // The flag and the dim are set before showing, so isPopupVisible reports true as soon as
        // the dialog appears; the dismiss listener reverses both.
        isRateVisible = true
        dimWindow()
        popu.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Up navigation goes to the nav_product_xml NavController, and the result tells whether it
     * could go back.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_product_xml).navigateUp()
    }

    /**
     * True only between showing and dismissing the rating dialog; the update and coins popups
     * never change it.
     */
    private var isRateVisible = false

    companion object {
        /**
         * Lets other classes read the private rating-visibility flag.
         */
        fun isPopupVisible(activity: HomePageActivity): Boolean {
            return activity.isRateVisible
        }
    }

    /**
     * On UPDATE_APP, shows an EasyPopup with the popu_fresh_coins layout, with focus and outside
     * touch enabled; its ok button opens the store listing and dismisses the popup.
     */
    @Subscribe(tags = [Tag("UPDATE_APP")], thread = EventThread.MAIN_THREAD)
    fun checkUpdate(url: String) {
        // The safe calls skip wiring and showing when apply() yields null.
        EasyPopup.create()
                .setContentView(this@HomePageActivity, R.layout.popu_fresh_coins)
                .setFocusAndOutsideEnable(true)
                .apply()
                ?.also {
                    it.findViewById<View>(R.id.ok)
                            ?.setOnClickListener(MarketRateClickListener(this@HomePageActivity, it))
                }
                ?.showAtAnchorView(window.decorView, 0, 0)
    }


    /**
     * On UPDATE_PERIOD_COINS, shows the coins notice at most once per configured interval, and
     * only after showFirstCoinKey is true; PeriodDismissListener is one place that sets it.
     */
    @Subscribe(tags = [Tag("UPDATE_PERIOD_COINS")], thread = EventThread.MAIN_THREAD)
    fun checkLoginPeriodCoins(url: String) {
        if (!SpUtils.getInstances().getBoolean(AppPrefs.showFirstCoinKey, false)) {
            return
        }
        DebugLog.debug("show Period")
        // A missing timestamp reads as 0, so the first check after the flag is set sees a duration
        // equal to the current epoch time and passes.
        val checkTime = SpUtils.getInstances().getLong(AppPrefs.checkPeriodCoinsKey, 0)
        val nowTime = System.currentTimeMillis()
        val duration = nowTime - checkTime

        // The interval is coinsGetIntervalHours converted to milliseconds, and config and that
        // value must be non-null here. Example: 24 hours is 86,400,000 ms, so a check recorded 25
        // hours ago shows the notice. The new timestamp is stored before the popup is built, which
        // restarts the interval even if showing fails.
        if (duration > (AppDataManager.getInstance().config?.coinsGetIntervalHours!! * 60L * 60L * 1000L)) {
            //提醒
            SpUtils.getInstances().putLong2(AppPrefs.checkPeriodCoinsKey, nowTime, true)
            val popup = EasyPopup.create()
                    .setContentView(this@HomePageActivity, R.layout.popu_fresh_coins)
                    .setFocusAndOutsideEnable(true)
                    .apply()
            // The next eligible time is now plus the interval, formatted by hand as year-month-day
            // hour:minute:second without zero padding. MONTH is zero-based, hence the +1: a month
            // index of 2 prints as 3, and minute 5 prints as 5, not 05.
            val time = System.currentTimeMillis() + AppDataManager.getInstance().config?.coinsGetIntervalHours!! * 60L * 60L * 1000L
            val canvasCal = Calendar.getInstance()
            canvasCal.timeInMillis = time
            val timeLetter = canvasCal[Calendar.YEAR].toString() + "-" + (canvasCal[Calendar.MONTH] + 1) + "-" + canvasCal[Calendar.DAY_OF_MONTH] + " " + canvasCal[Calendar.HOUR_OF_DAY] + ":" + canvasCal[Calendar.MINUTE] + ":" + canvasCal[Calendar.SECOND]
            popup?.findViewById<TextView>(R.id.buy_number_et)?.also {
                // coinsWhenLogin is interpolated directly from config, so a null value appears as
                // the text null.
                it.text = "${"You have got "}${AppDataManager.getInstance().config?.coinsWhenLogin} coins！Coins can be used to unlock more content in DateU${"\n\n"}Next time to get coins：$timeLetter\n"
            }
            // The ok button only dismisses the popup, and no dismiss listener is attached here.
            popup?.findViewById<View>(R.id.ok)
                    ?.setOnClickListener(PopupCloseClickListener(popup))
            popup?.showAtAnchorView(window.decorView, 0, 0)
        }
    }


    /**
     * On UPDATE_PACKAGE, passes the event's url to showUpdatePopup.
     */
    @Subscribe(tags = [Tag("UPDATE_PACKAGE")], thread = EventThread.MAIN_THREAD)
    fun showUpdateDialog(url: String) {
        showUpdatePopup(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        AppDataManager.getInstance().loadConfig()

        // presenter
        val persistenceComponent = ComponentProvider.homeRepository(applicationContext)
        // The presenter gets the home repository and this activity as its view, and starts loading
        // straight away.
        presenter = HomePresenter(persistenceComponent, this@HomePageActivity)
        presenter.loadData()
    }


    private val tag = HomeActivity::class.java.simpleName
    private val fragments = SparseArray<Fragment>()
    private val firstTab = 1
    private val secondTab = 2
    private val thirdTab = 3
    private val fourthTab = 4
    /**
     * Created on the first update event and reused afterwards, so later calls keep the first url
     * and message.
     */
    private var updatePopup: PopupWindow? = null

    //---------------update popu--------------
    fun showUpdatePopup(url: String) {
        if (updatePopup == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.popu_update, null)
            updatePopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            view.findViewById<View>(R.id.ok).setOnClickListener(MarketLinkClickListener(this, url))
            (view.findViewById<View>(R.id.msg) as TextView).text = AppDataManager.getInstance().lastAdPage
            updatePopup!!.isOutsideTouchable = false
            updatePopup!!.setOnDismissListener(HomePopupDismissListener(this))
            updatePopup!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        dimWindow()
        updatePopup!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }
}
