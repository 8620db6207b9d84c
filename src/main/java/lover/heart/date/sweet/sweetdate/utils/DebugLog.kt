package lover.heart.date.sweet.sweetdate.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import lover.heart.date.sweet.sweetdate.App

/**
 * Log wrapper with a toast helper. Kept as a class with a companion because callers also write
 * DebugLog.Companion.log.
 */
class DebugLog {
    companion object {
        private const val TAG = "DebugLog"
        private const val CHANNEL_ID = "push"
        private const val CHANNEL_NAME = "Messages"

        fun log(msg: String) {
            Log.i(TAG, msg)
        }

        fun debug(msg: String) {
            Log.d(TAG, msg)
        }

        fun error(msg: String) {
            Log.e(TAG, msg)
        }

        fun trace(msg: String) {
            Log.v(TAG, msg)
        }

        fun logEvent(msg: String) {
            Log.i(TAG, "event: $msg")
        }

        /**
         * Shows a short toast; a call from another thread is posted to the main thread.
         */
        fun toast(msg: String) {
            val show = Runnable { Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show() }
            if (Looper.myLooper() == Looper.getMainLooper()) show.run()
            else Handler(Looper.getMainLooper()).post(show)
        }

        /**
         * The notification channel for push messages, created here (creating it again is a no-op).
         * Before API 26 there are no channels and null is returned.
         */
        fun getChannelId(ctx: Context): String? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
            val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
            return CHANNEL_ID
        }
    }
}
