/*
 * Click handler bound to an AuthorFragment that resolves the fragment's NavController and
 * navigates up on click.
 */
package lover.heart.date.sweet.sweetdate.author

import android.view.View

class NavigateClickListener(private val fragment: AuthorFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Goes back in the navigation stack
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }

}
