/*
 * Caches one SharedPreferences wrapper per file name in a concurrent map and offers typed put and
 * get helpers over it. Blank names, including the one default passes, all map to the spUtils file.
 * Each put chooses per call between a blocking commit and an asynchronous apply.
 */
package lover.heart.date.sweet.sweetdate.utils

import android.annotation.SuppressLint
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import lover.heart.date.sweet.sweetdate.App

@SuppressLint("ApplySharedPref")
class SpUtils private constructor(spName: String, mode: Int) {
    /**
     * Requires the App instance to exist before the first wrapper is created.
     */
    private var prefs: SharedPreferences? = App.getInstance()!!
        .getSharedPreferences(spName, mode)

    /**
     * commit defaults to false here, so plain calls apply asynchronously; when commit is used, its
     * boolean result is discarded.
     */
    fun putString2(key: String, value: String, commit: Boolean = false) {
        if (commit) prefs!!.edit()
            .putString(key, value).commit() else prefs!!.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String = ""): String {
        return prefs!!.getString(key, defaultValue)
    }

    fun putLong2(key: String, value: Long, commit: Boolean) {
        if (commit) prefs!!.edit()
            .putLong(key, value).commit() else prefs!!.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, default: Long): Long {
        return prefs!!.getLong(key, default)
    }

    fun putBoolean2(key: String, value: Boolean, commit: Boolean) {
        if (commit) prefs!!.edit()
            .putBoolean(key, value).commit() else prefs!!.edit().putBoolean(key, value).apply()
    }


    fun getBoolean(key: String, value: Boolean): Boolean {
        return prefs!!.getBoolean(key, value)
    }


    companion object {
        /**
         * Keyed by the normalized name only, so a later call with another mode for the same name
         * gets the wrapper built with the first mode.
         */
        private val instances = ConcurrentHashMap<String, SpUtils>()
        val default: SpUtils
            get() = getSpUtils("", 0)

        fun getInstances(): SpUtils = default

        fun getSpUtils(spName: String, mode: Int): SpUtils {
            var spName = spName
            if (isBlank(spName)) {
                spName = "spUtils"
            }
            var spUtils: SpUtils? = instances[spName]
            if (spUtils == null) {
                spUtils = SpUtils(spName, mode)
                instances[spName] = spUtils
            }
            return spUtils
        }

        /**
         * True for null, empty or whitespace-only text: "  " is blank, " a" is not.
         */
        private fun isBlank(str: String?): Boolean {
            if (str == null) return true
            val len = str.length
            for (i in 0 until len) {
                if (!Character.isWhitespace(str[i])) {
                    return false
                }
            }
            return true
        }
    }
}
