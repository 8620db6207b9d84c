/*
 * Passes the profile captured at bind time to the owning GirlAdapter's callback when its row is
 * clicked.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View
import lover.heart.date.sweet.sweetdate.model.Girl

internal class GirlClickListener(private val owner: GirlAdapter, private val girl: Girl) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        owner.callback.onGirlClick(girl)
    }

}
