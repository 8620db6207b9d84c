/*
 * An observable source that downloads the image at the push data's "image" URL with OkHttp and
 * emits the decoded bitmap once, or reports an error.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BitmapLoader(
    private val uri: Uri,
    private val notificationManager: NotificationManagerCompat,
    private val service: MyFirebaseMessagingService,
    private val data: Map<String, String>
) :
    ObservableOnSubscribe<Bitmap> {
    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val client = OkHttpClient()
        var result: Response? = null
        // The only caller subscribes after checking that "image" is present, so the !! holds on
        // that path.
        val request = Request.Builder().url(data["image"]!!).build()
        try {
            result = client.newCall(request).execute()
            // A non-2xx response returns without emitting anything, so neither consumer runs and
            // no notification is posted.
            if (!result!!.isSuccessful) {
                return
            }
            val inputStream = result.body()!!.byteStream()
            // decodeStream returns null for bytes that are not an image; RxJava 2's create emitter
            // turns a null onNext into an error, which sends it down the error path.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            emitter.onNext(bitmap)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

}
