package lover.heart.date.sweet.sweetdate.landing

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dating.videochat.R
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdsManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import kotlin.jvm.internal.Ref
import lover.heart.date.sweet.sweetdate.BaseActivity
import lover.heart.date.sweet.sweetdate.HomeActivity
import lover.heart.date.sweet.sweetdate.model.AdLoadModel
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.LoadingDialogs
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import org.json.JSONObject

/**
 * Launcher screen. A Lottie animation plays under a 5 s countdown while a Facebook native ad
 * loads, with a Google unified native ad as the fallback. An ad that arrives while this screen is
 * open is shown inline and the countdown restarts at 4 s; one that arrives after the screen has
 * started closing opens LandingAdActivity instead. Closing opens the home screen.
 */
class LandingActivity : BaseActivity() {
    private var closing = false
    private var countdownView: TextView? = null
    private var closeButton: TextView? = null
    private var lottieView: LottieAnimationView? = null
    private var countDownTimer: CountDownTimer? = null
    private var lottieTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        bindViews()
        startTimers()
        loadFacebookAd()
    }

    private fun bindViews() {
        lottieView = findViewById(R.id.animation_view)
        lottieView!!.setAnimation("landing.json")
        lottieView!!.playAnimation()
        countdownView = findViewById(R.id.ad_time)
        countdownView!!.setOnClickListener(LandingSkipListener(this))
        // Hidden until an ad is shown.
        closeButton = findViewById(R.id.close)
    }

    /**
     * Both run 5 s: the countdown shows "Ns", the Lottie timer stops the animation. Whichever ends
     * first closes the screen, and closeLanding cancels the other.
     */
    private fun startTimers() {
        countDownTimer = LandingCountdownTimer(this, 5000, 1000)
        countDownTimer!!.start()
        lottieTimer = LandingLottieTimer(this, 5000, 1000)
        lottieTimer!!.start()
    }

    /**
     * Marks ads visible for this attempt; LandingAdsManagerListener clears it on an error, so
     * LandingAdActivity then takes the Google path.
     */
    private fun loadFacebookAd() {
        AppDataManager.getInstance().setAdVisible(true)
        val manager = Ref.ObjectRef<NativeAdsManager>()
        manager.element = NativeAdsManager(this, FB_PLACEMENT_ID, 1)
        manager.element.setListener(
            LandingAdsManagerListener(
                this,
                System.currentTimeMillis(),
                AD_PLACEMENT,
                AdLoadModel(AD_PLACEMENT, manager.element),
                manager
            )
        )
        manager.element.loadAds()
    }

    /**
     * Fallback after a Facebook error. A failure is only logged, so the timers still end the
     * screen.
     */
    fun loadGoogleAd(unitId: String) {
        AdLoader.Builder(this, unitId)
            .forUnifiedNativeAd(LandingGoogleAdListener(this))
            .withAdListener(LandingGoogleAdFailedListener(this))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * An ad that loads after the screen has started closing opens LandingAdActivity over the
     * current activity; before that it is shown here.
     */
    fun shouldOpenAdActivity(): Boolean {
        return closing
    }

    fun showNativeAd(nativeAd: NativeAd?) {
        // A null or invalidated ad shows nothing and leaves the countdown running.
        if (nativeAd != null && !nativeAd.isAdInvalidated) {
            nativeAd.setAdListener(LandingNativeAdListener())
            renderNativeAd(nativeAd)
            startAdCountdown()
        }
    }

    fun showGoogleAd(ignore: String) {
        // Null means no Google ad is cached, so the countdown runs on unchanged.
        val unifiedNativeAd: UnifiedNativeAd? = AppDataManager.getInstance().getAdFormat()
        if (unifiedNativeAd != null) {
            val unifiedNativeAdView = LayoutInflater.from(this)
                .inflate(R.layout.google_ad_unit, null) as UnifiedNativeAdView
            LoadingDialogs.populateNativeAdView(unifiedNativeAd, unifiedNativeAdView)
            val container = findViewById<FrameLayout>(R.id.google_ad_container)
            container.removeAllViews()
            container.addView(unifiedNativeAdView)
            startAdCountdown()
        }
    }

    /**
     * Shows the close button and gives the ad 4 s: both running timers are replaced by the
     * fallback countdown.
     */
    private fun startAdCountdown() {
        closeButton!!.apply {
            visibility = View.VISIBLE
            setOnClickListener(LandingCloseListener(this@LandingActivity))
        }
        countDownTimer!!.cancel()
        lottieTimer!!.cancel()
        countDownTimer = LandingFallbackCountdownTimer(this, 4000, 1000)
        countDownTimer!!.start()
    }

    /**
     * Same rendering as LandingAdActivity: land_ad is inflated into native_ad_container and
     * registered with the ad.
     */
    private fun renderNativeAd(nativeAd: NativeAd) {
        nativeAd.unregisterView()
        val nativeAdContainer = findViewById<NativeAdLayout>(R.id.native_ad_container)
        nativeAdContainer.visibility = View.VISIBLE
        val adContentView = LayoutInflater.from(this)
            .inflate(R.layout.land_ad, nativeAdContainer, false) as RelativeLayout
        nativeAdContainer.removeAllViews()
        nativeAdContainer.addView(adContentView)
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdContainer)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        val nativeAdIcon = adContentView.findViewById<AdIconView>(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adContentView.findViewById(R.id.native_ad_title)
        val nativeAdMedia = adContentView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adContentView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adContentView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adContentView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adContentView.findViewById(R.id.native_ad_call_to_action)

        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation
        // The icon is clickable only when Facebook is installed; the call-to-action always is.
        val clickableViews = arrayListOf<View>()
        if (AppDataManager.getInstance().isFacebookInstalled()) {
            clickableViews.add(nativeAdIcon)
        }
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(adContentView, nativeAdMedia, nativeAdIcon, clickableViews)
    }

    fun logAdLoaded(startMillis: Long, placement: String) {
        logAdLoad(startMillis, placement, "success")
    }

    fun logAdLoadFailed(startMillis: Long, placement: String) {
        logAdLoad(startMillis, placement, "failed")
    }

    fun logAdError(placement: String, message: String) {
        AppDataManager.getInstance().logError("${placement}_error:$message")
    }

    /**
     * Sends the placement, the result and the time since the load started.
     */
    private fun logAdLoad(startMillis: Long, placement: String, result: String) {
        val json = JSONObject()
        try {
            json.put("ad_placement", placement)
            json.put("ad_result", result)
            json.put("load_time", System.currentTimeMillis() - startMillis)
            EventLogger.getInstance().logEvent(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCountdownView(): TextView? {
        return countdownView
    }

    fun getLottieView(): LottieAnimationView? {
        return lottieView
    }

    fun isClosing(): Boolean {
        return closing
    }

    /**
     * Back does what the back listener does: the landing screen closes to home.
     */
    override fun onBackPressed() {
        LandingBackListener(this).onClick(null)
    }

    /**
     * Cancels both timers, so only this call opens the home screen, then finishes.
     */
    fun closeLanding() {
        closing = true
        countDownTimer?.cancel()
        lottieTimer?.cancel()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    companion object {
        /**
         * Placement key stored with the ad load model; LandingAdActivity reads the ad back under
         * the same key.
         */
        private const val AD_PLACEMENT = "startPage"

        /**
         * Placeholder Audience Network placement id.
         */
        private const val FB_PLACEMENT_ID = "YOUR_PLACEMENT_ID"
    }
}
