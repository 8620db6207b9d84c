package lover.heart.date.sweet.sweetdate.net

import android.util.Log
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * Logs when each call starts and how long it took to end or fail. One listener per call.
 */
class HttpEventListener private constructor(private val callId: Long) : EventListener() {
    private var startNanos = 0L

    override fun callStart(call: Call) {
        startNanos = System.nanoTime()
        Log.d(TAG, "$callId callStart ${call.request().url()}")
    }

    override fun callEnd(call: Call) {
        Log.d(TAG, "$callId callEnd ${elapsedMs()} ms")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        Log.d(TAG, "$callId callFailed ${elapsedMs()} ms: $ioe")
    }

    private fun elapsedMs() = (System.nanoTime() - startNanos) / 1000000

    companion object {
        private const val TAG = "HttpEventListener"
        private var nextCallId = 1L

        @JvmField
        val FACTORY: EventListener.Factory = EventListener.Factory {
            synchronized(this) { HttpEventListener(nextCallId++) }
        }
    }
}
