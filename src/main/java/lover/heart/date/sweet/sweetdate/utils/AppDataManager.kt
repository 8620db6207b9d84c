package lover.heart.date.sweet.sweetdate.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.model.AdLoadModel
import lover.heart.date.sweet.sweetdate.model.AdMobSwitch
import lover.heart.date.sweet.sweetdate.model.AuthorDataItem
import lover.heart.date.sweet.sweetdate.model.ConfigData
import lover.heart.date.sweet.sweetdate.model.FbAdSwitch
import lover.heart.date.sweet.sweetdate.model.GirlList
import lover.heart.date.sweet.sweetdate.net.ApiManager
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import org.json.JSONObject
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Central app state: the config from the backend, the user's coins and the costs, the rewarded
 * ads (by key = ad unit id), the native ads of the landing screen and the author-data relay.
 */
class AppDataManager private constructor() {
    var config: ConfigData? = null
    var remainingTimes: Int = 0
    /** Videos of a locked author that are shown unlocked. */
    var adLimit: Int = 0
    /** Coins one rewarded ad adds. */
    var timesPerAd: Int = 0
    var girlsChangeCost: Int = 0
    var videoCallCost: Int = 0
    /** The redirection text of the config, shown in the update-package popup. */
    var lastAdPage: String = ""
    /** Set once the fresh-coin event has been posted. */
    var hasChecked: Boolean = false
    /** The first page of the hunt list, loaded with the config. */
    var girlList: GirlList? = null
    /** Relay queue of authors whose data is still to be fetched; PollTick refills it when empty. */
    var authorList: LinkedList<AuthorDataItem>? = LinkedList()

    val screenWidth: Int
        get() = App.getInstance().resources.displayMetrics.widthPixels

    private var adMobSwitches: List<AdMobSwitch> = emptyList()
    private var fbSwitches: List<FbAdSwitch> = emptyList()
    private val rewardedAds = HashMap<String, RewardedVideoAd>()
    private val rewardedCounts = HashMap<String, Int>()
    private var adVisible = false
    private var adFormat: UnifiedNativeAd? = null
    private val adLoadModels = HashMap<String, AdLoadModel>()

    /**
     * Loads the config (ConfigObserver stores it and posts the coin events) and the first page of
     * the hunt list (GirlListObserver stores it in girlList).
     */
    fun loadConfig() {
        ApiManager.loadConfig(ConfigObserver(this))
        ApiManager.loadGirlsList(0, GirlListObserver(this))
    }

    fun canAfford(costKey: String): Boolean = remainingTimes >= cost(costKey)

    /**
     * Takes the cost named by costKey off the coins here and on the backend; the backend's reply
     * posts UPDATE_TASK.
     */
    fun spendTimes(costKey: String) {
        val cost = cost(costKey)
        remainingTimes -= cost
        ApiManager.consumeTimes(cost)
    }

    /**
     * Credits one rewarded ad (timesPerAd coins) here and on the backend; the backend's reply
     * posts UPDATE_TASK.
     */
    fun addTimes(adKey: String) {
        remainingTimes += timesPerAd
        ApiManager.addTimes(timesPerAd)
    }

    /** Cost keys are the ConfigData field names. */
    private fun cost(costKey: String): Int = when (costKey) {
        getGirlsChangeCostKey() -> girlsChangeCost
        videoCallKey() -> videoCallCost
        else -> 0
    }

    /**
     * Loads the rewarded video of unit key; listener hears the result (and shows it through
     * showAdById once loaded).
     */
    fun loadAd(key: String, ctx: Context, listener: RewardedVideoAdListener) {
        val ad = MobileAds.getRewardedVideoAdInstance(ctx)
        ad.setRewardedVideoAdListener(listener)
        rewardedAds[key] = ad
        ad.loadAd(key, AdRequest.Builder().build())
    }

    /** Shows the rewarded video loaded for key, if it has loaded. */
    fun showAdById(key: String) {
        val ad = rewardedAds[key]
        if (ad != null && ad.isLoaded) {
            ad.show()
        }
    }

    /** Counts and records a rewarded show for key. */
    fun showAd(key: String) {
        val count = (rewardedCounts[key] ?: 0) + 1
        rewardedCounts[key] = count
        val json = JSONObject()
        json.put("ad_placement", key)
        json.put("ad_result", "rewarded")
        json.put("times", count)
        EventLogger.getInstance().logEvent(json)
    }

    /** Records an ad result (callers append "success", "failed" or an error text). */
    fun logError(msg: String) {
        Log.e(getAdConfigKey(), msg)
        EventLogger.getInstance().logEvent(JSONObject().put("ad_result", msg))
    }

    /** False after the landing's Facebook load failed, so the Google ad is used instead. */
    fun isAdVisible(): Boolean = adVisible

    fun setAdVisible(visible: Boolean) {
        adVisible = visible
    }

    /** The Google native ad loaded for the landing screen, if any. */
    fun getAdFormat(): UnifiedNativeAd? = adFormat

    fun setAdFormat(ad: UnifiedNativeAd) {
        adFormat = ad
    }

    /** Keeps the loaded Facebook native-ads manager for its placement. */
    fun setAdLoadModel(model: AdLoadModel) {
        adLoadModels[model.placement] = model
    }

    fun getNextNativeAd(placement: String): NativeAd? = adLoadModels[placement]?.manager?.nextNativeAd()

    fun isFacebookInstalled(): Boolean {
        return try {
            App.getInstance().packageManager.getPackageInfo(FACEBOOK_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        /** AdMob's test rewarded-video unit stands in for each screen's unit. */
        private const val TEST_REWARDED_UNIT = "ca-app-pub-3940256099942544/5224354917"
        private const val FACEBOOK_PACKAGE = "com.facebook.katana"
        /**
         * One relay step per tick (a list fetch or one author); the period matches ApiManager's
         * 10 s timeout, so a step has finished or failed before the next starts.
         */
        private const val POLL_SECONDS = 10L

        private var instance: AppDataManager? = null

        /** Rewarded unit of the home screen's coins popup. */
        val adKey: String = TEST_REWARDED_UNIT
        /** Rewarded unit of the hunt tab. */
        val girlListKey: String = TEST_REWARDED_UNIT

        @Synchronized
        fun getInstance(): AppDataManager {
            if (instance == null) {
                instance = AppDataManager()
            }
            return instance!!
        }

        /**
         * Creates the manager and starts the author-data relay poll.
         */
        fun init() {
            val manager = getInstance()
            Observable.interval(POLL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .map(PollTick(manager))
                .subscribe(NoOpConsumer, ErrorPrinter)
        }

        /** Rewarded unit of the home screen. */
        fun adUnitId(): String = TEST_REWARDED_UNIT

        /** Rewarded unit of the video-call tab. */
        fun rewardAdKey(): String = TEST_REWARDED_UNIT

        fun videoCallKey(): String = "videoCallChangeCost"

        fun getGirlsChangeCostKey(): String = "girlsChangeCost"

        /** Log tag of the ad results. */
        fun getAdConfigKey(): String = "ad_config"

        fun setupAdMobSwitches(manager: AppDataManager, list: List<AdMobSwitch>) {
            manager.adMobSwitches = list
        }

        fun setupFbSwitches(manager: AppDataManager, list: List<FbAdSwitch>) {
            manager.fbSwitches = list
        }

        /**
         * Fetches the relay's author list into manager.authorList, then the first author's page,
         * and posts its data to the backend. The channel is the app's package name, the id the
         * other requests give the backend for this app (BaseInterceptor's bundleId).
         */
        fun fetchAuthors(manager: AppDataManager) {
            ApiManager.api.fetchAuthorList(App.getInstance().packageName)
                .subscribeOn(Schedulers.io())
                .flatMap(MsgListToDetailMapper(manager))
                .flatMap(MsgSender)
                .subscribe(ResponseLogger, ErrorPrinter)
        }

        /**
         * Takes the next queued author, fetches its page and posts the page's data to the backend.
         */
        fun fetchAuthorDetailStatic(manager: AppDataManager) {
            val item = manager.authorList!!.poll()
            ApiManager.api.getDetail(item.link)
                .subscribeOn(Schedulers.io())
                .flatMap(AuthorResponseMapper(item))
                .flatMap(SendMsgMapper)
                .subscribe(ParseAuthorLogger, ErrorPrinter2)
        }
    }
}
