/*
 * Presenter that registers itself with its view as soon as it is constructed.
 */
package lover.heart.date.sweet.sweetdate.play

class PlayPresenterImpl (
        private val homeRepository: HomeRepository,
        private val view: PlayView) : PlayPresenter {

    init {
        view.setPresenter(this)
    }
}
