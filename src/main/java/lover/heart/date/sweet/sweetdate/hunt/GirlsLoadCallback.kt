/*
 * Shows loaded girls in the presenter's view, then calls presenter.loadGirls, which refreshes the
 * remaining-times display; on failure it calls setupChangeButton instead.
 */
package lover.heart.date.sweet.sweetdate.hunt

import lover.heart.date.sweet.sweetdate.model.Girl

internal class GirlsLoadCallback(private val presenter: HuntPresenter2) : HuntRepository.LoadCallback {

    override fun onLoaded(girlList: List<Girl>) {
        presenter.view.showGirls(girlList)
        presenter.loadGirls()
    }

    override fun onFailure() {
        presenter.view.setupChangeButton()
    }
}
