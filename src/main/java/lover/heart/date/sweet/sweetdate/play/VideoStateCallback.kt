package lover.heart.date.sweet.sweetdate.play

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * Attached only to the call player; plain videos never hang up through it.
 */
class VideoStateCallback internal constructor(
        private val owner: CallPlayTask) : GSYSampleCallBack() {

    // Leaves the call screen unless the user is being taken to the author page.
    override fun onAutoComplete(s: String?, vararg objects: Any?) {
        if (!owner.fragment.isRedirecting()) {
            PlayFragment.onHangUp(owner.fragment);
        }
        // The parent handling still runs after the hang-up decision.
        super.onAutoComplete(s, *objects);
    }
}
