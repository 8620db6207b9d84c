/*
 * Logs a fixed message whenever it receives message code 1 and ignores every other code; the
 * no-argument Handler binds to the looper of the thread that constructs it.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.os.Handler
import android.os.Message
import lover.heart.date.sweet.sweetdate.utils.DebugLog

class AlarmHandler : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when(msg.what){
            1 ->{
                DebugLog.log("Hello Alarm")
            }
        }
    }
}
