package lover.heart.date.sweet.sweetdate.utils.pref

import android.annotation.TargetApi
import android.content.SharedPreferences
import lover.heart.date.sweet.sweetdate.utils.SystemUtil
import java.util.concurrent.Executors

object PrefsCommitter {
    /**
     * A single thread keeps deferred commits in submission order, so a later write never lands
     * before an earlier one.
     */
    private val executor = Executors.newSingleThreadExecutor()
    // Commits at once when the SDK check passes, otherwise on a single background thread
    @TargetApi(9)
    fun commitEditor(editor: SharedPreferences.Editor) = if (SystemUtil.checkSdkVersion(9)) editor.commit().run { }
    else executor.execute(CommitTask(editor))
}
