/*
 * Shows a landing ad screen that closes itself on a timer. onCreate starts a roughly five-second
 * auto-close timer, then loadAd shows a Facebook native ad from AppDataManager when ads are marked
 * visible, or a stored Google unified native ad otherwise. When an ad is shown and the screen is
 * not dismissed, the close button appears and the timer is swapped for a roughly four-second
 * countdown that labels the button and then calls closeAd. Timers and listeners in this package
 * read private state through the companion accessors.
 */
package lover.heart.date.sweet.sweetdate.landing

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dating.videochat.R
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import lover.heart.date.sweet.sweetdate.BaseActivity
import lover.heart.date.sweet.sweetdate.R.id
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.LoadingDialogs
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger

class LandingAdActivity : BaseActivity() {
    private var startTimeMillis: Long = 0
    /**
     * Set by closeAd and read by LandingAdAutoCloseTimer through isClosing, so that timer does not
     * call closeAd on a screen that is already finishing.
     */
    private var closing = false
    private var viewCache: HashMap<Int, View?>? = null
    private  var nativeAdContainer: NativeAdLayout? = null
    private  var adContentView: RelativeLayout? = null
    private var closeButton: TextView? = null
    private var adChoicesContainer: LinearLayout? = null
    /**
     * Once closeAd sets this, loadAd and showGoogleAd no longer reveal the close button or swap in
     * a new timer.
     */
    private var dismissed = false
    /**
     * Holds whichever timer currently drives closeAd; each ad path cancels it before assigning a
     * new one, so the old timer does not keep running alongside the new one.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing_ad)
        bindCloseButton()
        startAdFlow()
    }

    private fun startAdFlow() {
        // The timer must exist before loadAd runs, because the ad paths call cancel on
        // countDownTimer with a non-null assertion.
        startCountdown()
        EventLogger.getInstance().logEvent("landing_ad")
        loadAd("s")
    }

    private fun startCountdown() {
        startTimeMillis = System.currentTimeMillis()
        // 5001 ms in 1000 ms steps; this timer's onTick is empty, so it only acts when it finishes
        // and no ad path has replaced it.
        countDownTimer = LandingAdAutoCloseTimer(this, 5001, 1000)
        countDownTimer!!.start()
    }

    private fun bindCloseButton() {
        closeButton = findViewById<TextView>(R.id.close)
    }

    /**
     * Called by the timers and click listeners; both flags are set before finish so later timer
     * callbacks and ad paths see the screen as closing.
     */
    fun closeAd() {
        dismissed = true
        closing = true
        finish()
    }

    fun loadAd(ignore: String) {
        if (AppDataManager.getInstance().isAdVisible()) {
            val nativeAd : NativeAd? = AppDataManager.getInstance().getNextNativeAd(adPlacement)
            // A null or invalidated ad shows nothing, leaving the first timer to close the screen
            // after about five seconds.
            if (nativeAd != null && !nativeAd.isAdInvalidated) {
                renderNativeAd(nativeAd)
                if (!dismissed) {
                    closeButton!!.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(LandingAdCloseListener(this@LandingAdActivity))
                    }
                    countDownTimer!!.cancel()
                    // The button text is millisUntilFinished / 1000, so 4001 ms left shows 4s and
                    // 2500 ms shows 2s, then closeAd runs at 0s.
                    countDownTimer = LandingAdCountdownTimer(this, 4001, 1000)
                    countDownTimer!!.start()
                }
            }
        } else {
            showGoogleAd("s")
        }
    }

    fun showGoogleAd(ignore: String) {
        // Null when no Google ad has been stored; then nothing is shown and the first timer still
        // closes the screen.
        val unifiedNativeAd : UnifiedNativeAd? = AppDataManager.getInstance().getAdFormat()
        if (unifiedNativeAd != null) {
            val unifiedNativeAdView: UnifiedNativeAdView = LayoutInflater.from(this).inflate(R.layout.google_ad_unit, null) as UnifiedNativeAdView
            LoadingDialogs.populateNativeAdView(unifiedNativeAd, unifiedNativeAdView)
            (findViewCached(id.google_ad_container) as FrameLayout).removeAllViews()
            (findViewCached(id.google_ad_container) as FrameLayout).addView(unifiedNativeAdView)
            if (!dismissed) {
                closeButton!!.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(LandingAdSkipListener(this@LandingAdActivity))
                }
                countDownTimer!!.cancel()
                countDownTimer = LandingAdFallbackCountdownTimer(this, 4001, 1000)
                countDownTimer!!.start()
            }
        }
    }

    private fun renderNativeAd(nativeAd: NativeAd) {
        nativeAd.unregisterView()
        nativeAdContainer =  findViewById<NativeAdLayout>(R.id.native_ad_container)
        nativeAdContainer!!.visibility = View.VISIBLE
        // Inflated against the container for layout params but not attached, so the explicit
        // addView below attaches it once.
        adContentView =  LayoutInflater.from(this).inflate(
            R.layout.land_ad,
            nativeAdContainer,
            false
        )as RelativeLayout
        nativeAdContainer!!.addView(adContentView)
        adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdContainer)
        adChoicesContainer!!.apply {
            removeAllViews()
            addView(adOptionsView, 0)
        }
        adContentView!!.let {
            val nativeAdIcon = it.findViewById<AdIconView>(R.id.native_ad_icon)
            val nativeAdTitle: TextView = it.findViewById(R.id.native_ad_title)
            val nativeAdMedia = it.findViewById<MediaView>(R.id.native_ad_media)
            val nativeAdSocialContext: TextView = it.findViewById(R.id.native_ad_social_context)
            val nativeAdBody: TextView = it.findViewById(R.id.native_ad_body)
            val sponsoredLabel: TextView = it.findViewById(R.id.native_ad_sponsored_label)
            val nativeAdCallToAction: Button = it.findViewById(R.id.native_ad_call_to_action)

            nativeAdTitle.setText(nativeAd.getAdvertiserName())
            nativeAdBody.setText(nativeAd.getAdBodyText())
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext())
            nativeAdCallToAction.apply {
                visibility =
                    if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                setText(nativeAd.getAdCallToAction())
            }
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation())
            val clickableViews = arrayListOf<View>()
            // The icon is clickable only when isFacebookInstalled is true; the call-to-action
            // button is always clickable.
            if (AppDataManager.getInstance().isFacebookInstalled()) {
                clickableViews.add(nativeAdIcon)
            }
            clickableViews.add(nativeAdCallToAction)
            nativeAd.registerViewForInteraction(it, nativeAdMedia, nativeAdIcon, clickableViews)
        }
    }

    /**
     * Looks the id up with findViewById on a cache miss and stores the result; a stored null reads
     * back as a miss, so it is looked up again next time.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    companion object {
        private const val TAG = "LandingAdActivity"
        private var adPlacement = "startPage"

        // Accessors for the timers and listeners of this package
        fun isClosing(landingAdActivity: LandingAdActivity): Boolean {
            return landingAdActivity.closing
        }

        fun getCloseButton(landingAdActivity: LandingAdActivity): TextView? {
            return landingAdActivity.closeButton
        }
    }
}
