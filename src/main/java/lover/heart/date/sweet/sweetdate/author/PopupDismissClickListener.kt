/*
 * Closes the fragment's popup on click; popupWindow must already exist, or the !! throws.
 */
package lover.heart.date.sweet.sweetdate.author

import android.view.View

class PopupDismissClickListener(private val fragment: AuthorFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.popupWindow!!.dismiss()
    }
}
