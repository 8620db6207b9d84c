/*
 * Starts AlarmService whenever the alarm that AlarmService arms is delivered, which closes the
 * service–alarm loop.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

class AlarmReceiver : BroadcastReceiver() {


    companion object {
        private var TAG: String = AlarmReceiver::class.java.getName()
    }
    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive: ")
        var startIntent = Intent(context, AlarmService::class.java)
        // From API 26 a start from the background must use startForegroundService, and the service
        // must then call startForeground, which AlarmService.onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(startIntent)
        else
            context.startService(startIntent)
    }
}
