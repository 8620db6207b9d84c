/*
 * Shows the elapsed call time and stores the latest position and progress on the fragment for the
 * report logged on pause.
 */
package lover.heart.date.sweet.sweetdate.play

import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import lover.heart.date.sweet.sweetdate.R

internal class CallProgressListener(
        val task: CallPlayTask) : GSYVideoProgressListener {

    override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        Log.d("progress", "$progress,sec$secProgress,position:$currentPosition,duration:$duration")
        val text = task.fragment.view?.findViewById<AppCompatTextView>(R.id.time)

        if (text != null) {
            // Formats milliseconds as minutes and seconds with hours dropped: 125000 gives 02:05,
            // and 3725000 also gives 02:05.
            text.setText("" + String.format("%02d:%02d",
                    (currentPosition / 1000 / 60) % 60,
                    (currentPosition / 1000 % 60)
            ))
        }
        // Stored even when the time view is missing, so the pause report still has data.
        task.fragment.setPositionMs(currentPosition)
        task.fragment.setProgress(progress)
    }
}
