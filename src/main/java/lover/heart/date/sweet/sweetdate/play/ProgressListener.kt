/*
 * Writes the player's raw secProgress value into the time view on every progress update in plain
 * video mode, with no time formatting. Nothing is stored on the fragment, so pausing in this mode
 * logs no progress.
 */
package lover.heart.date.sweet.sweetdate.play

import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import lover.heart.date.sweet.sweetdate.R

internal class ProgressListener(
    private val task: VideoPlayTask
) : GSYVideoProgressListener {

    override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        Log.d("progress", "$progress,sec$secProgress,position:$currentPosition,duration:$duration")
        val text = task.fragment.view?.findViewById<AppCompatTextView>(R.id.time)
            ?: return
        text.setText("" + secProgress)
    }

}
