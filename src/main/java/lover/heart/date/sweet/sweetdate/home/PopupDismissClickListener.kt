/*
 * Click handler that dismisses the given EasyPopup; both the popup and the clicked view must be
 * non-null.
 */
package lover.heart.date.sweet.sweetdate.home

import android.view.View

import com.zyyoona7.popup.EasyPopup

internal class PopupDismissClickListener(private val popup: EasyPopup?) :
        View.OnClickListener {
    override fun onClick(v: View) {
        popup!!.dismiss()
    }
}
