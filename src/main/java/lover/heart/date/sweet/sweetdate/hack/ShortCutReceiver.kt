/*
 * A broadcast receiver that only logs each broadcast it gets and does nothing else.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ShortCutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive: ")
    }

    companion object {
        private var TAG: String = "ortCutReceiver"
    }


}
