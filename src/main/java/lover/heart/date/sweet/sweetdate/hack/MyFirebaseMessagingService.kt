/*
 * Receives Firebase push messages and tokens. Each message's data map goes to showNotification,
 * which needs a non-blank "uri" and an "image" entry. It builds a tap intent and custom layouts,
 * then downloads the image on an I/O thread. The success consumer posts a custom notification with
 * the image, and the error consumer posts a plain one; both fill the same builder and use the same
 * id. New tokens are stored in preferences and sent to the server along with the device id.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dating.videochat.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.net.ApiManager
import lover.heart.date.sweet.sweetdate.utils.BuildInfo
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.SpUtils
import lover.heart.date.sweet.sweetdate.utils.pref.AppPrefs

class MyFirebaseMessagingService : FirebaseMessagingService() {


    companion object {
        private val TAG = "MyFirebaseMessagingServ"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "onMessageReceived: " + remoteMessage?.data)
        DebugLog.trace("fcm " + remoteMessage?.data)
        // The platform declares the parameter non-null, so these checks only guard against a null
        // data map.
        if (remoteMessage != null) {
            if (remoteMessage.data != null) {
                val data: Map<String, String> = remoteMessage.data
                showNotification(data)
            }
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // A blank token is neither saved nor sent, but it is still logged below.
        if (!s.isNullOrBlank()) {
            SpUtils.getInstances()
                .putString2(AppPrefs.TabKeys.woofKey, s)
            // subscribeOn applies to the source wherever it appears in the chain, so the request
            // runs on an I/O thread and TokenResponseConsumer runs on the main thread.
            ApiManager.api
                .refreshToken(s!!, BuildInfo.instance.getUdid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(TokenResponseConsumer, ErrorIgnoringConsumer)
        }

        Log.d(TAG, "onNewToken: ${s!!}")
    }

    private fun showNotification(data: Map<String, String>) {

        // Without a usable "uri" no notification is built, because the tap intent needs it.
        if (data["uri"] == null || data["uri"]!!.isBlank())
            return
        val uri = Uri.parse(data["uri"])
        val layoutBig: RemoteViews
        val layoutSmall: RemoteViews
        var mNotificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(applicationContext)

        if (mNotificationManager == null) {
            return
        }

        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK also clears
        // any task the target activity is already in.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // With FLAG_UPDATE_CURRENT, a later push whose intent matches (same action and uri)
        // updates the existing PendingIntent instead of creating a second one.
        val pendingIntent =
            PendingIntent.getActivity(
                this, 230, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        // From API 26 a notification must name an existing channel; before that the "push" id is
        // ignored.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chanelId = DebugLog.getChannelId(this)
            NotificationCompat.Builder(
                App.getInstance().applicationContext,
                chanelId!!
            )
        } else {
            NotificationCompat.Builder(this, "push")
        }

        layoutSmall = RemoteViews(
            App.getInstance().packageName,
            R.layout.custom_notification_small
        )
        layoutBig = RemoteViews(
            App.getInstance().packageName,
            R.layout.custom_notification
        )

        // Both layouts must contain views with ids layout, title and desc, or these RemoteViews
        // calls fail when the notification is inflated.
        layoutSmall.setOnClickPendingIntent(R.id.layout, pendingIntent)
        layoutBig.setOnClickPendingIntent(R.id.layout, pendingIntent)


        layoutSmall.setTextViewText(R.id.title, data["title"])
        layoutBig.setTextViewText(R.id.title, data["title"])
        layoutSmall.setTextViewText(R.id.desc, data["desc"])
        layoutBig.setTextViewText(R.id.desc, data["desc"])

        // A push without "image" returns here, so no notification is shown for it.
        if (data["image"] == null)
            return
        // Both consumers share the same builder; only one of them runs, because the source emits a
        // single bitmap or a single error.
        Observable.create(BitmapLoader(uri, mNotificationManager, this, data))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                BitmapNotificationConsumer(
                    layoutBig,
                    builder,
                    layoutSmall,
                    pendingIntent,
                    uri,
                    mNotificationManager,
                    this,
                    data
                ), ErrorNotificationConsumer(
                    builder, pendingIntent, uri, mNotificationManager, this, data
                )
            )

    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Log.d(TAG, "onDeletedMessages: ")
    }

    override fun onMessageSent(s: String) {
        super.onMessageSent(s)
        Log.d(TAG, "onMessageSent: ${s!!}")
    }

    override fun onSendError(s: String, e: Exception) {
        super.onSendError(s, e)
        Log.d(TAG, "onSendError: ")
    }

}
