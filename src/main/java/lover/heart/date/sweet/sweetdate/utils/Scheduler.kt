package lover.heart.date.sweet.sweetdate.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread after a delay.
 */
object Scheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(r: Runnable, delayMs: Long) {
        handler.postDelayed(r, delayMs)
    }
}
