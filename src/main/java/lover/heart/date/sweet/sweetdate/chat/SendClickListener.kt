/*
 * Sends the captured text through the presenter and then clears the input, which makes
 * InputTextWatcher swap back to the photo button.
 */
package lover.heart.date.sweet.sweetdate.chat

import android.view.View
import kotlinx.android.synthetic.main.fragment_chat.*

class SendClickListener : View.OnClickListener {
    lateinit var owner: InputTextWatcher
    lateinit var text: CharSequence

    override fun onClick(v: View?) {
        owner.fragment.presenter.sendText(text)
        owner.fragment.edit_msg.setText("")
    }

    constructor(owner:InputTextWatcher,text:CharSequence){
        this.owner=owner
        this.text = text
    }



}
