/*
 * A click handler that navigates up from the chat fragment through the fragment's NavController.
 */
package lover.heart.date.sweet.sweetdate.chat

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class BackClickListener : View.OnClickListener {

    var fragment: ChatFragment? = null

    constructor(fragment: ChatFragment){
        this.fragment = fragment

    }

    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment!!).navigateUp();
    }
}
