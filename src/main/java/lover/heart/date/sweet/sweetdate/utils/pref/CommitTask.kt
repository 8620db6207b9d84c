package lover.heart.date.sweet.sweetdate.utils.pref

import android.content.SharedPreferences

/**
 * Runs a blocking commit off the caller's thread. Its boolean result is dropped.
 */
internal class CommitTask(private val editor: SharedPreferences.Editor) : Runnable {
    override fun run() = editor.commit().run { }
}
