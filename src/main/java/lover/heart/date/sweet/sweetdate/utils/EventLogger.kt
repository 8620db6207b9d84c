package lover.heart.date.sweet.sweetdate.utils

import android.util.Log

/**
 * Logs the arguments joined by spaces at the given android.util.Log priority (6 = Log.ERROR).
 * Throwables are written with their stack trace.
 */
object EventLogger {
    fun log(priority: Int, tag: String, vararg args: Any?) {
        val msg = args.joinToString(" ") {
            if (it is Throwable) Log.getStackTraceString(it) else it.toString()
        }
        Log.println(priority, tag, msg)
    }
}
