/*
 * The success handler for the image download. It places the bitmap in the expanded custom layout,
 * fills the shared builder with both custom layouts, the push title and description and the tap
 * intent, then posts the result. It runs on the main thread because the pipeline observes there.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dating.videochat.R
import io.reactivex.functions.Consumer

class BitmapNotificationConsumer(
    private val bigViews: RemoteViews,
    private val builderRef: NotificationCompat.Builder,
    private val smallViews: RemoteViews,
    private val pendingIntentRef: PendingIntent,
    private val uri: Uri,
    private val notificationManager: NotificationManagerCompat,
    private val service: MyFirebaseMessagingService,
    private val data: Map<String, String>
) :
    Consumer<Bitmap> {

    override fun accept(t: Bitmap) {

        // Only the expanded layout gets the image; the collapsed layout keeps just the text set in
        // showNotification.
        bigViews.setImageViewBitmap(R.id.thumb, t!!)
        //Create the custom notification
        builderRef.run {
            setCustomContentView(smallViews)
            setCustomBigContentView(bigViews)
            setContentTitle(data["title"])
            // Auto-cancel dismisses the notification when the user taps it, after the content
            // intent fires.
            setAutoCancel(true)
            setContentText(data["desc"])
            setSmallIcon(R.mipmap.ic_launcher)
            setContentIntent(pendingIntentRef)
        }
        var notification = builderRef.build()
        // The fixed id 2223 is shared with ErrorNotificationConsumer, so each push, on either
        // path, replaces the previous notification in the same slot.
        notificationManager?.notify(2223, notification)
    }
}
