/*
 * Click handler that asks the fragment's presenter to start a refresh through startMatch.
 */
package lover.heart.date.sweet.sweetdate.hunt

import android.view.View

internal class RefreshClickListener(private val fragment: HuntFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.startMatch()
    }
}
