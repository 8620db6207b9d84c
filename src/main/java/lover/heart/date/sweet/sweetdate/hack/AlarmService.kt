/*
 * A foreground service that, on every start command, spawns a thread that posts message 1 to its
 * handler, then arms a one-shot wakeup alarm three seconds ahead. That alarm's broadcast goes to
 * AlarmReceiver, which starts this service again. Together they form a loop that reruns
 * onStartCommand about every three seconds for as long as the alarm keeps firing.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import lover.heart.date.sweet.sweetdate.utils.DebugLog

class AlarmService : Service() {


    companion object {
        private var TAG: String = AlarmService::class.java.getName()
        /**
         * Gives AlarmRunnable access to the private handler.
         */
        fun getHandler(service: AlarmService): AlarmHandler {
            return service.handler
        }
    }

    /**
     * Built while the service is constructed on the main thread, so the messages it handles run on
     * the main looper.
     */
    private val handler: AlarmHandler = AlarmHandler()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channel = NotificationChannel("id", "name", NotificationManager.IMPORTANCE_LOW)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
            // Meets the startForegroundService contract that AlarmReceiver relies on; the builder
            // uses channel "id", the channel created just above.
            startForeground(1, Notification.Builder(this, "id").build())
        }
        Log.d(TAG, "onCreate: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand: ")
        Thread(AlarmRunnable(this)).start()
        var alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent()
        i.setClass(this, AlarmReceiver::class.java)
        // Request code 0 with the same target intent yields the same PendingIntent each time, so
        // each set call replaces the previous alarm instead of adding another.
        var pendingIntent = PendingIntent.getBroadcast(this, 0, i, 0)
        DebugLog.log("start alarm111111")
        // RTC_WAKEUP uses wall-clock time and wakes the device; for example, a start at time T
        // fires at T + 3000 ms.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 3000,
            pendingIntent
        )

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Log.d(TAG, "onTaskRemoved: ")
    }

}
