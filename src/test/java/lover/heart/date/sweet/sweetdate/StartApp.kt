/*
 * Boots the whole app from its launch intent under Robolectric with native graphics. It builds
 * each activity the app asks for in turn and stops once the home screen has had time to settle. It
 * then prints the texts on screen and writes a screenshot, and the backend is stopped whether or
 * not a step fails.
 */
package lover.heart.date.sweet.sweetdate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import lover.heart.date.sweet.sweetdate.home.HomePageActivity
import lover.heart.date.sweet.sweetdate.net.ApiManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start under Robolectric: the backend stand-in on 127.0.0.1, the launcher activity started as
 * Android starts it, the main looper run on through landing to the home screen.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Port 0 lets the server pick a free port.
        val server = BackendServer.start(0)
        try {
            ApiManager.update(server.url())
            val app = RuntimeEnvironment.getApplication()
            // Animations off, as on a test device: the looping Lottie views then draw one frame, not every frame.
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            // On the first pass this launcher intent is built; after that, each pass builds the
            // activity the app started last, if any.
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity? = null
            // There are at most 150 passes of 100 ms of looper time each, so about 15 s of app
            // time, plus 20 ms of real sleep per pass for background requests.
            for (step in 0 until 150) {
                if (intent != null) {
                    @Suppress("UNCHECKED_CAST")
                    val type = Class.forName(intent.component!!.className) as Class<Activity>
                    activity = Robolectric.buildActivity(type, intent).setup().get()
                }
                // The loop stops only after step 60, about 6 s into home, so its loads can land;
                // without a home screen it runs all 150 passes.
                if (activity is HomePageActivity && step > 60) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                // This is null when no activity was started, and the loop then keeps the current
                // activity.
                intent = shadowOf(app).nextStartedActivity
            }
            val root = activity!!.window.decorView
            println("Resumed activity: " + activity.javaClass.name)
            println("Visible texts: " + texts(root))
            // Each size is raised to at least 1 because createBitmap throws on a zero width or
            // height, as with a decor view that was never laid out.
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            // The path is relative to the working directory.
            FileOutputStream("target/start.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            server.stop()
        }
    }

    /**
     * Collects, depth first, the non-blank text of every shown TextView and skips any subtree that
     * is not shown. Buttons and EditTexts are TextViews, so they are matched before the ViewGroup
     * case.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
