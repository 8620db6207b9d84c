/*
 * Sets up process-wide services in two stages. onCreate stores the singleton and initializes ads,
 * app data, screen-size adaptation and Stetho. It then posts SecondInitTask to Scheduler with a
 * 500 ms delay. That task calls back through the companion into initSecond, which installs the
 * crash handler, the video player and cache factories, analytics and the audience network SDK.
 * getProcessName tries three lookups in turn; each returns an empty string on failure instead of
 * throwing.
 */
package lover.heart.date.sweet.sweetdate

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.facebook.ads.AudienceNetworkAds
import com.facebook.stetho.Stetho
import com.google.android.gms.ads.MobileAds
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.lang.ref.SoftReference
import java.lang.reflect.Field
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.BuildInfo
import lover.heart.date.sweet.sweetdate.utils.CrashHandler
import lover.heart.date.sweet.sweetdate.utils.PlayerConfig
import lover.heart.date.sweet.sweetdate.utils.Scheduler
import me.jessyan.autosize.AutoSizeConfig
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class App : MultiDexApplication() {
    companion object {
        private const val TAG = "App"
        /**
         * Assigned in onCreate. Reading it through getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App
        fun getInstance(): App {
            return instance
        }

        // Entry point for the delayed second init stage
        fun runSecondInit(app: App) {
            app.initSecond()
        }

        // Lets the lifecycle tracker store the current activity
        fun updateActivityRef(app: App, activityRef: SoftReference<Activity>?) {
            app.activityRef = activityRef
        }
    }

    /**
     * Scans the running processes for the entry whose pid matches this process and returns its
     * name. Returns an empty string when the list is null or empty, or when no matching entry has
     * a non-null name.
     */
    private fun getProcessNameFromActivityManager(): String {
        // Goes through the instance field, so this lookup works only after onCreate has assigned
        // it.
        val manager = instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (manager != null) {
            val procList = manager.runningAppProcesses
            if (procList != null && procList.isNotEmpty()) {
                val pid = android.os.Process.myPid()
                val N = procList.size
                for (i in 0 until N) {
                    if (procList[i].pid == pid) {
                        val procName = procList[i].processName
                        if (procName != null) {
                            return procName
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Reads the first line of this process's /proc cmdline file. Any exception, such as a missing
     * file or a null first line reaching trim, is printed and turned into an empty string.
     */
    private fun getProcessNameFromCmdline(): String {
        return try {
            val pid = android.os.Process.myPid()
            val reader = BufferedReader(FileReader(File("/proc/$pid/cmdline")))
            val str: String = reader.readLine().trim()

            reader.close()
            str
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Walks from mLoadedApk to its mActivityThread and then calls getProcessName on that object by
     * reflection. Any missing member or failed call is printed and yields an empty string.
     */
    private fun getProcessNameFromReflection(): String {
        return try {
            val clazz = instance.javaClass
            val mLoadedApkField = clazz.getField("mLoadedApk")
            mLoadedApkField.isAccessible = true
            val mLoadedApk = mLoadedApkField[instance]
            val clazzLoadedApk: Class<Any> = mLoadedApk.javaClass
            val mActivityThreadField: Field = clazzLoadedApk.getDeclaredField("mActivityThread")
            mActivityThreadField.isAccessible = true
            val mActivityThread: Any = mActivityThreadField[mLoadedApk]
            val clazzActivityThread: Class<Any> = mActivityThread.javaClass
            val getProcess = clazzActivityThread.getDeclaredMethod("getProcessName")
            getProcess.invoke(mActivityThread) as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Runs from SecondInitTask after the delay posted in onCreate, so none of these setups happen
     * inside onCreate itself. The two log lines bracket its duration in wall-clock milliseconds.
     */
    private fun initSecond() {
        Log.d(TAG, "initSecond: "+ System.currentTimeMillis())
        CrashHandler.instance.init(applicationContext)
        // Points the GSY video player factories at the Exo2 backend and at PlayerConfig as the
        // cache manager.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(PlayerConfig::class.java)
        UMConfigure.init(instance, 1, null)
        // Analytics is initialized on the line above, and only then is MobclickAgent told to
        // record uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(true)

        AudienceNetworkAds.initialize(this)
        Log.d(TAG, "initSecondFinish: "+ System.currentTimeMillis())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files right after the base context is attached, before
        // onCreate runs any code that may load classes from them.
        MultiDex.install(this)
    }
    /**
     * Tries /proc, then ActivityManager, then reflection, and stops at the first non-empty result.
     * Returns an empty string if all three fail.
     * Kept off the JVM name of Application's static getProcessName (API 28+).
     */
    @JvmName("currentProcessName")
    fun getProcessName(): String {
        var name = getProcessNameFromCmdline()
        if (!TextUtils.isEmpty(name)) {
            return name
        }
        name = getProcessNameFromActivityManager()
        if (!TextUtils.isEmpty(name)) {
            return name
        }
        return getProcessNameFromReflection()
    }

    /**
     * Holds the current activity softly, so the garbage collector may clear it and readers must
     * handle null or a cleared reference. The private setter leaves updateActivityRef in the
     * companion as the only writer.
     */
    var activityRef: SoftReference<Activity>? = null
        private set
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that getInstance and the process-name lookups work for the rest of
        // startup.
        instance = this
        // MobileAds starts in the first stage, while the audience network SDK waits for
        // initSecond.
        MobileAds.initialize(this)
        AppDataManager.init()
        var version = BuildInfo.getVersionName()
        // The !! throws if getVersionName returns null, which stops startup here.
        Log.d(TAG, "init1: " + version!!)
        val sizeConfig = AutoSizeConfig.getInstance()
        sizeConfig.isCustomFragment = true
        Stetho.initializeWithDefaults(this)
        // Defers initSecond by 500 ms, so these SDK setups run after onCreate returns.
        Scheduler.postDelayed(SecondInitTask(this), 500)
        registerActivityLifecycleCallbacks(ActivityTracker(this))
    }
}
