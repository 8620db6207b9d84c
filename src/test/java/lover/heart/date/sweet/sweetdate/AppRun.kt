package lover.heart.date.sweet.sweetdate

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import backend.BackendServer
import lover.heart.date.sweet.sweetdate.net.ApiManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What every test shares: the app as Robolectric starts it from the manifest, the backend stand-in on
 * 127.0.0.1 that ApiManager is pointed at, and the main looper run on in app time.
 */
abstract class AppRun {
    lateinit var server: BackendServer
    val app: App get() = RuntimeEnvironment.getApplication() as App
    /** The client id the app sends with every request. */
    val clientId: String get() = lover.heart.date.sweet.sweetdate.utils.BuildInfo.instance.getUdid()

    @Before
    fun startBackend() {
        // Animations off, as on a test device: looping Lottie views draw once instead of every frame.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        server = BackendServer.start(0)
        ApiManager.update(server.url())
    }

    @After
    fun stopBackend() = server.stop()

    /** Runs the main looper for ms of app time, giving background requests real time to land. */
    fun run(ms: Long) {
        for (i in 0 until ms / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until done() holds, at most timeoutMs of app time. */
    fun until(timeoutMs: Long = 10000, done: () -> Boolean) {
        var left = timeoutMs
        while (!done() && left > 0) {
            run(100)
            left -= 100
        }
        assertTrue("condition not met in $timeoutMs ms", done())
    }

    /** Starts, the way Android would, the activity that the app asked for last. */
    fun <T : Activity> startNext(): T {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    fun click(view: View) = assertTrue(view.performClick())
}
