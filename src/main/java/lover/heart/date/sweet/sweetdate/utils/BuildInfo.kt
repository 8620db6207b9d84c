package lover.heart.date.sweet.sweetdate.utils

import lover.heart.date.sweet.sweetdate.App
import java.util.UUID

/**
 * Build and device identity: the installed version name and this device's id (the clientId sent
 * to the backend).
 */
class BuildInfo private constructor() {
    private var udid: String? = null

    /**
     * A UUID made on first use and kept in SpUtils, so it stays the same across launches.
     */
    @Synchronized
    fun getUdid(): String {
        var id = udid ?: SpUtils.getInstances().getString(UDID_KEY)
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            SpUtils.getInstances().putString2(UDID_KEY, id, true)
        }
        udid = id
        return id
    }

    companion object {
        private const val UDID_KEY = "device_udid"

        val instance = BuildInfo()

        fun getVersionName(): String? {
            val app = App.getInstance()
            return app.packageManager.getPackageInfo(app.packageName, 0).versionName
        }
    }
}
