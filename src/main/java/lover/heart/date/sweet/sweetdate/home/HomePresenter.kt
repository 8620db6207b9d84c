/*
 * Passes itself to the view's accept method when it is constructed; loadData has an empty body.
 */
package lover.heart.date.sweet.sweetdate.home

class HomePresenter(
    private val mHomeRepository: HomeRepository,
    private val mHomeView: HomeView
) : HomePresenter2 {

    private var isFirstLoad: Boolean = true

    init {
        mHomeView.accept(this)
    }


    override fun loadData() {
    }

}
