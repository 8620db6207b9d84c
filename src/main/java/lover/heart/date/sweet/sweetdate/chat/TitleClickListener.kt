/*
 * Passes each title click to onTitleTapped, which counts rapid taps.
 */
package lover.heart.date.sweet.sweetdate.chat

import android.view.View

class TitleClickListener : View.OnClickListener {
    lateinit var fragment: ChatFragment

    constructor(fragment: ChatFragment){
        this.fragment = fragment
    }


    override fun onClick(v: View?) {
        fragment.onTitleTapped()
    }

}
