/*
 * Runnable that configures the fragment's shared option builder for call playback, builds it onto
 * the player view, wires the back button and starts playing. The URL is read from the holder only
 * when the task runs, so the fragment must fill the holder before posting it.
 */
package lover.heart.date.sweet.sweetdate.play

import kotlin.jvm.internal.Ref
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.view.NoLoadVideo

internal class CallPlayTask(
    val fragment: PlayFragment,
    val urlRef: Ref.ObjectRef<String>) : Runnable {

    override fun run() {
        play()
    }

    private fun play() {
        // Unlike the plain video task, this run does not loop and attaches the state callback, so
        // the end of the clip hangs up the call unless the user is on the author page.
        PlayFragment.getVideoBuilder(fragment)
                .setIsTouchWiget(false)
                .setUrl(urlRef.element)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("test")
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(true)
                .setNeedLockFull(false)
                .setLooping(false)
                .setThumbPlay(true)
                .setVideoAllCallBack(VideoStateCallback(this))
                .setReleaseWhenLossAudio(true)
                .setGSYVideoProgressListener(CallProgressListener(this))
                .build(fragment.view?.findViewById<NoLoadVideo>(R.id.player))
        val player = fragment.view?.findViewById<NoLoadVideo>(R.id.player)
        // Back pauses the call instead of exiting it.
        player!!.backButton.setOnClickListener(CallBackClickListener(this))
        player.startPlayLogic()
    }
}
