/*
 * Rewrites each outgoing OkHttp request before it is sent: it replaces the User-Agent header, then
 * appends query parameters that depend on the method and the URL. A URL containing "buggyjs" gets
 * a signed set, in which the MD5 of a concatenated string becomes the checksum parameter. A GET
 * URL containing "videoapi" or the listed address gets a longer set of unsigned device parameters.
 * Other requests go on with only the header change. The locale is worked out once per call and
 * used by every branch.
 */
package lover.heart.date.sweet.sweetdate.net

import android.os.Build
import android.os.LocaleList
import android.util.Log
import com.dating.videochat.R
import com.umeng.analytics.MobclickAgent
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.utils.BuildInfo
import lover.heart.date.sweet.sweetdate.utils.Md5Util
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.Locale

class BaseInterceptor : Interceptor {
    companion object {
        internal val TAG = BaseInterceptor::class.java.simpleName
        /**
         * Used by the signed branch; the videoapi branch sends the same UDID under "clientId"
         * instead.
         */
        internal val PARAM_CLIENT_ID = "deviceId"
        internal val PARAM_BUNDLEID = "bundleId"
        internal val PARAM_LOCALE = "locale"
        internal val PARAM_VN = "vn"
        internal val KY_PARAM_VC = "vc"
        internal val KY_PARAM_CLIENT_ID = "clientId"
        internal val PARAM_TS = "ts"
        internal val PARAM_CHECKSUM = "checksum"
        /**
         * Writes the body into a temporary okio Buffer that use{} closes. A null body yields "",
         * and an IOException yields the literal "did not work" instead of propagating.
         */
        fun bodyToString(body: RequestBody?): String {
            val buffer = Buffer()
            return try {
                buffer.use {
                    if (body != null) {
                        body.writeTo(it)
                        it.readUtf8()
                    } else {
                        ""
                    }
                }
            } catch (e: IOException) {
                "did not work"
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val locale: Locale
        // On API 24 and up, the first entry of the user's locale list wins; otherwise the JVM
        // default is used. Both parts are lower-cased and joined by "-", so en_US becomes "en-us".
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // If the header step throws, for example when the "http.agent" property is null and !!
        // fails, the error goes to MobclickAgent and the request still proceeds. removeHeader has
        // already run by then, so no User-Agent is set by this code.
        try {
            // A substring match on the whole URL string, including any query.
            if (originalRequest.url().toString().contains("www.youtube.com/get_video_info")) {
                builder.removeHeader("User-Agent")
                        .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.169 Safari/537.36")
            } else {
                builder.removeHeader("User-Agent")
                        .addHeader("User-Agent", System.getProperty("http.agent")!!)
            }
        } catch (e: Exception) {
            MobclickAgent.reportError(App.getInstance(), e);
        }
        // Only GET and POST are rewritten; any other method passes through with only the header
        // change.
        if ("GET" == originalRequest.method()) {
            // Checked before the videoapi test, so a URL that matches both gets only the signed
            // parameters.
            if (originalRequest.url().toString().contains("buggyjs")) {
                // Signed request: the checksum is an MD5 over method, path, device, bundle, version, locale and time
                val time = System.currentTimeMillis()
                // Plain concatenation with no separators, such as "get" + path + udid + bundle +
                // "1.0.2" + "en-us" + ts + the fixed tail. Each value must match the query
                // parameters added below, and the one time value feeds both the hash and ts.
                val str = "get" + originalRequest.url().encodedPath() + BuildInfo.instance.getUdid() + App.getInstance()!!.getString(R.string.hel_name) + "1.0.2" + locale.language.toLowerCase() + "-" + locale.country.toLowerCase() + time + "42"
                Log.d(TAG, "intercept: str$str")
                val md5Str = Md5Util.md5(str)
                // addQueryParameter appends, so a name already present in the URL is repeated, not
                // replaced.
                val authorizedUrlBuilder = originalRequest.url().newBuilder()
                        .addQueryParameter(PARAM_VN, "1.0.2")
                        .addQueryParameter(PARAM_CLIENT_ID, BuildInfo.instance.getUdid().toString())
                        .addQueryParameter(PARAM_BUNDLEID, App.getInstance()!!.getString(R.string.hel_name))
                        .addQueryParameter(PARAM_LOCALE, locale.language.toLowerCase() + "-" + locale.country.toLowerCase())
                        .addQueryParameter(PARAM_TS, time.toString()).addQueryParameter(PARAM_CHECKSUM, md5Str)
                val url = authorizedUrlBuilder.build()
                builder.url(url)
                Log.i(TAG, "intercept request: $url")
            } else if (originalRequest.url().toString().contains("videoapi") || originalRequest.url().toString().contains("203.0.113.10")) {
                // vc and vn are fixed literals; ts is read fresh here and not hashed, and no
                // checksum is added.
                val authorizedUrlBuilder = originalRequest.url().newBuilder()
                        .addQueryParameter(KY_PARAM_VC, 3.toString())
                        .addQueryParameter(PARAM_VN, "1.0.2")
                        .addQueryParameter("deviceType", "android")
                        .addQueryParameter("deviceModel", android.os.Build.MODEL)
                        .addQueryParameter("deviceBrand", android.os.Build.BRAND)
                        .addQueryParameter("sdk", android.os.Build.VERSION.SDK_INT.toString())
                        .addQueryParameter(KY_PARAM_CLIENT_ID, BuildInfo.instance.getUdid().toString())
                        .addQueryParameter(PARAM_BUNDLEID, App.getInstance()!!.packageName.toString())
                        .addQueryParameter(PARAM_LOCALE, String.format("%s-%s", locale.language.toLowerCase(), locale.country.toLowerCase()))
                        .addQueryParameter("Connection", "close")
                        .addQueryParameter(PARAM_TS, System.currentTimeMillis().toString())
                val url = authorizedUrlBuilder.build()
                builder.url(url)
                Log.i(TAG, "intercept request: $url")
            }

        } else if ("POST" == originalRequest.method()) {
            // Differs from the GET signature in two ways: the prefix is "post", and the final
            // element is read from the sfs string resource rather than a literal.
            if (originalRequest.url().toString().contains("buggyjs")) {
                val time = System.currentTimeMillis()
                val str = "post" + originalRequest.url().encodedPath() + BuildInfo.instance.getUdid() + App.getInstance().getString(R.string.hel_name) + "1.0.2" + locale.language.toLowerCase() + "-" + locale.country.toLowerCase() + time + App.getInstance().getString(R.string.sfs)
                Log.d(TAG, "intercept: str$str")
                val md5Str = Md5Util.md5(str)
                // Kept so the rebuilt request carries the same payload; builder.post also keeps
                // the method as POST.
                val oldBody = originalRequest.body()
                val authorizedUrlBuilder = originalRequest.url().newBuilder()
                        .addQueryParameter(PARAM_VN, "1.0.2")
                        .addQueryParameter(PARAM_CLIENT_ID, BuildInfo.instance.getUdid())
                        .addQueryParameter(PARAM_BUNDLEID, App.getInstance().getString(R.string.hel_name))
                        .addQueryParameter(PARAM_LOCALE, String.format("%s-%s", locale.language.toLowerCase(), locale.country.toLowerCase()))
                        .addQueryParameter(PARAM_TS, time.toString()).addQueryParameter(PARAM_CHECKSUM, md5Str)
                builder.url(authorizedUrlBuilder.build())
                builder.post(oldBody)
            }
        }
        // Sends the rewritten request on down the chain and returns the response untouched.
        val response = chain.proceed(builder.build())
        return response
    }
}
