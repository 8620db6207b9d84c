/*
 * Watches the message input and switches the action button. Non-empty text shows the send button,
 * bound to the current text. Empty text shows the photo button again and restores its click
 * handler. Each change binds a new send handler, so a click sends the latest text.
 */
package lover.heart.date.sweet.sweetdate.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kotlinx.android.synthetic.main.fragment_chat.*

class InputTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.isNotEmpty()) {
            fragment.send.visibility = View.VISIBLE
            fragment.photo.visibility = View.GONE
            fragment.send.setOnClickListener(SendClickListener(this, s))
        } else {
            // Clearing the field after a send lands here, which brings the photo button back.
            fragment.photo.visibility = View.VISIBLE
            fragment.send.visibility = View.GONE
            ChatFragment.resetPhotoButton(fragment)
        }

    }

    lateinit var fragment: ChatFragment

    constructor(fragment: ChatFragment) {
        this.fragment = fragment
    }

}
