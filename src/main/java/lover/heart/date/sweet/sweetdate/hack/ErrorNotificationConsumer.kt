/*
 * The fallback when the image download fails: it posts a plain notification with the push title,
 * description and tap intent under the same id 2223 as the image path.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.app.PendingIntent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dating.videochat.R
import io.reactivex.functions.Consumer

class ErrorNotificationConsumer(
    private val builderRef: NotificationCompat.Builder,
    private val pendingIntentRef: PendingIntent,
    private val uri: Uri,
    private val notificationManager: NotificationManagerCompat,
    private val service: MyFirebaseMessagingService,
    private val data: Map<String, String>
) :
    Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        builderRef.run {
            setContentTitle(data["title"])
            setContentText(data["desc"])
            setAutoCancel(true)
            // If a notification with id 2223 is already showing, the update does not sound or
            // vibrate again.
            setOnlyAlertOnce(true)
            setSmallIcon(R.mipmap.ic_launcher)
            setContentIntent(pendingIntentRef)
        }
        var notification = builderRef.build()
        notificationManager?.notify(2223, notification)
    }
}
