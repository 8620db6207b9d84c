package lover.heart.date.sweet.sweetdate.utils.pref

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Environment
import android.preference.PreferenceManager
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.utils.SpUtils

/**
 * Holds keys and a lazily created default SharedPreferences. Booleans are stored as strings, so
 * read them only through getBoolean.
 */
object AppPrefs {

    object ActionKeys {
        private val refreshKey = "refresh"
        private val backKey = "back"
        private val searchKey = "search"
        private val downloadKey = "download"
        private val showPopuKey = "showPopu"
        private val showFinishPopuKey = "showFinishPopu"

        private val continueKey = "continue"
        private val deleteDownloadKey = "delete_download"
        private val cancelDeleteKey = "cancel_delete"
        private val deleteAlertKey = "delete_alert"
        private val deleteKey = "delete"
        private val shareKey = "share"
        private val playKey = "play"

        private val clickTabKey = "click_tab"
        private val logInKey = "log_in"
        private val languageKey = "language"
        private val showGuideKey = "showGuide"

        private val showGuide1Key = "showGuide1"
        private val showGuide2Key = "showGuide2"
        private val showGuide3Key = "showGuide3"
        private val showGuide4Key = "showGuide4"
        private val showRateKey = "show_rate"

        private val playGapKey = "play_gap"
        private val playGap2Key = "play_gap2"

        private val launchAppIndexKey = "launch_app_index"
        private val launchAppIndex2Key = "launch_app_index_2"
        private val settingsConfigKey = "settings_config"
        private val settingNewUserKey = "setting_new_user"
        private val settingNewUserCoinsKey = "setting_new_user_coins"
        private val bonusBagShowKey = "bonus_bag_show"

        val feedBackKey = "feed_back"
    }

    object TabKeys {
        private val homeKey = "首页"
        private val tabPageKey = "TAB页"
        private val guidePageKey = "引导页"
        private val plusKey = "加号"
        private val downloadDonePageKey = "下载完成页"
        private val downloadProgressPageKey = "下载进度页"
        private val facebookKey = "Facebook"
        private val instagramKey = "Instagram"
        private val landingAdPageKey = "LANDING_AD_PAGE"
        private val safwefwefKey = "safwefwef"
        val woofKey = "woofjwf"
        private val fwwfwfwfKey = "fwwfwfwf"
        private val key23f2 = "23f2"
    }

    object ChannelKeys {
        private val safevsfsfdKey = "safevsfsfd"
        private val adfwfsgsfwKey = "adfwfsgsfw"
        private val wfsosfsfwwKey = "wfsosfsfww"
        val channelName = "fws"
        private val swfssffsjKey = "swfssffsj"
        private val sdfsfwfsdfsKey = "sdfsfwfsdfs"
        val sdKey = "SDfw"
        private val sfwfwfwdfsoiosjsdKey = "sfwfwfwdfsoiosjsd"
        private val safasdfwfwfwKey = "safasdfwfwfw"
        private val sadfasfsfKey = "sadfasfsf"
        val asdKey = "asdfasfsafsafsdf"
    }

    private val sfwdsKey = "sfwds"
    private val scsgegoKey = "scsgego"
    val checkPeriodCoinsKey = "CHECK_PERIOD_COINS"
    private val sdfscwKey = "sdfscw"
    private val wgcsKey = "wgcs"
    private val betpiKey = "betpi"
    private val sdfwvKey = "sdfwv"
    private val sdfsdfsKey = "sdfsdfs"
    private val rootViewKey = "rootViewSF"
    private val vswdKey = "vswd"
    private val sdfsdgwKey = "sdfsdgw"
    private val svwdsKey = "svwds"
    private val f2sfKey = "f2sf"
    private val swgsdKey = "swgsd"
    private val sgfsdfKey = "sgfsdf"
    private val wtseKey = "wtse"
    private val fwfsdfwfsdfsdKey = "fwfsdfwfsdfsd"

    val showCallGuideKey = "SHOW_CALL_GUIDE"

    private val t2sgsKey = "2sgs"
    private val fwfwfgwfwefwfKey = "fwfwfgwfwefwf"
    private val wfwfwKey = "WFWFW"
    private val fwfvsdfsdfKey = "fwfvsdfsdf"
    private val fsfsfsfsfsfKey = "fsfsfsfsfsf"
    private val fwfsfsfKey = "fwfsfsf"
    private val fwfsgwdKey = "fwfsgwd"
    private val fwgsdKey = "fwgsd"
    private val fwfsgdcwKey = "fwfsgdcw"
    private val fwfKey = "fwf"
    private val wfgsdKey = "wfgsd"
    private val wgsdfwKey = "wgsdfw"
    private val wgdKey = "wgd"

    private val showLeftPerRoundKey = "SHOW_SHOW_LEFT_PER_ROUND"

    private val sfwfwfsKey = "sfwfwfs"
    private val sdfwdsvsdKey = "sdfwdsvsd"
    private val sdgswdsdKey = "sdgswdsd"
    val sessionTag = "sfsf2sfsfsf"

    private val sdegKey = "sdeg"

    private var sizeLimit = 429
    private val firstChannelKey = "first_channel"
    private val channelFileKey = "channel.mf"
    private val wandoujiaDebugKey = "wandoujia_debug"
    /**
     * Read once, when AppPrefs is first used, from SpUtils rather than these prefs. Later writes
     * to asdKey do not change it.
     */
    val isChannelFlag = SpUtils.getInstances().getBoolean(ChannelKeys.asdKey, false)

    /**
     * Built from the external storage root when AppPrefs is initialised.
     */
    private val downloadDir = "${Environment.getExternalStorageDirectory()}/download/chosen/download"

    private val fwfwfwfsdfsdfKey = "fwfwfwfsdfsdf"
    
    private val modeOne = 1
    private val modeTwo = 2
    private val modeThree = 3

    val showFirstCoinKey = "show_first_coin"

    private var prefs: SharedPreferences? = null

    /**
     * Synchronized so two threads cannot both create prefs. After the first call it returns the
     * same instance.
     */
    @get:Synchronized
    val preferences: SharedPreferences?
        get() {
            if (prefs == null) {
                prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance())
            }
            return prefs
        }

    fun getString(key: String, defaultValue: String): String? {
        val preferences = preferences
        // Throws if preferences is null. The result is nullable because
        // SharedPreferences.getString is declared nullable.
        return preferences!!.getString(key, defaultValue)
    }

    @SuppressLint("CommitPrefEdits")
    fun putString(key: String, s: String?) = preferences!!.edit().also {
        it.putString(key, s)
    }.let { PrefsCommitter.commitEditor(it) }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        try {
            // parseBoolean is true only for "true", ignoring case. A stored "yes" reads as false,
            // not as defaultValue.
            return java.lang.Boolean.parseBoolean(getString(key, defaultValue.toString()))
        } catch (e: Exception) {
            return defaultValue
        }

    }

    /**
     * Despite its name, the parameter is the value stored, written as "true" or "false".
     */
    fun putBoolean(key: String, defaultValue: Boolean) {
        putString(key, defaultValue.toString())
    }
}
