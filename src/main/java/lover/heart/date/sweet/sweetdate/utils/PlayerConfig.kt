package lover.heart.date.sweet.sweetdate.utils

import android.content.Context
import android.util.Log
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * The player's cache manager (App registers the class with CacheFactory). preload fetches a video
 * into the cache ahead of playback.
 */
class PlayerConfig : ICacheManager {
    private val client = OkHttpClient()

    /**
     * Downloads url on an io thread into cacheDir/video-cache/<md5 of url>, unless that file is
     * already there. The file appears only once the download is complete.
     */
    fun preload(ctx: Context, url: String, header: Map<String, String>?) {
        val file = File(File(ctx.cacheDir, CACHE_DIR), Md5Util.md5(url)!!)
        if (file.exists()) return
        Schedulers.io().scheduleDirect {
            try {
                val request = Request.Builder().url(url)
                header?.forEach { (k, v) -> request.addHeader(k, v) }
                client.newCall(request.build()).execute().use { response ->
                    if (!response.isSuccessful) return@use
                    file.parentFile!!.mkdirs()
                    val part = File(file.path + ".part")
                    part.outputStream().use { out -> response.body()!!.byteStream().copyTo(out) }
                    part.renameTo(file)
                }
            } catch (e: Exception) {
                Log.e(TAG, "preload failed: $url", e)
            }
        }
    }

    companion object {
        private const val TAG = "PlayerConfig"
        private const val CACHE_DIR = "video-cache"
        private val instance = PlayerConfig()

        fun getInstance(): PlayerConfig = instance
    }
}
