/*
 * Popup unlock button handler. If the fragment still has a context, it shows loading and requests
 * the rewarded ad for this position; the popup closes either way.
 */
package lover.heart.date.sweet.sweetdate.author

import android.view.View

class PopupUnlockClickListener(private val fragment: AuthorFragment, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (null != fragment.context) {
            fragment.showLoading()
            fragment.presenter.showAd(fragment.context!!, position)
        }
        fragment.popupWindow!!.dismiss()

    }
}
