/*
 * Runnable that configures the fragment's shared option builder for plain video playback on
 * player_2, wires its back button to pause, and starts playing. The URL comes from the holder that
 * PlayFragment fills before posting the task. Both later player lookups assert non-null, so the
 * fragment view must exist when the task runs.
 */
package lover.heart.date.sweet.sweetdate.play

import kotlin.jvm.internal.Ref
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.view.SampleCoverVideo

internal class VideoPlayTask(
        val fragment: PlayFragment,
        val urlRef: Ref.ObjectRef<String>) : Runnable {

    override fun run() {
        play()
    }

    private fun play() {
        // Looping with no state callback, so the clip never closes the screen; landscape is not
        // locked here, unlike call mode.
        PlayFragment.getVideoBuilder(fragment)
                .setIsTouchWiget(false)
                .setUrl(urlRef.element)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setPlayTag("test")
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(true)
                .setNeedLockFull(false)
                .setLooping(true)
                .setThumbPlay(true)
                .setReleaseWhenLossAudio(true)
                .setGSYVideoProgressListener(ProgressListener(this))
                .build(fragment.view
                        ?.findViewById<SampleCoverVideo>(R.id.player_2)
                )
        (fragment.view?.findViewById<SampleCoverVideo>(R.id.player_2))!!
                .backButton.setOnClickListener(BackClickListener(this))
        (fragment.view?.findViewById<SampleCoverVideo>(R.id.player_2))!!
                .startPlayLogic()
    }
}
