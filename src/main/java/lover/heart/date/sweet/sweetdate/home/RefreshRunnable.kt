/*
 * A Runnable that rebuilds the fragment's views by calling initViews.
 */
package lover.heart.date.sweet.sweetdate.home

class RefreshRunnable(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        fragment.initViews()
    }

}
