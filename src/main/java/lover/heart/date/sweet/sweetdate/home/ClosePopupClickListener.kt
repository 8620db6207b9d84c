/*
 * Clicking dismisses the HomeFragment's coins popup, which getCoinsPopup() must return non-null.
 */
package lover.heart.date.sweet.sweetdate.home

import android.view.View

class ClosePopupClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getCoinsPopup()!!.dismiss()
    }
}
