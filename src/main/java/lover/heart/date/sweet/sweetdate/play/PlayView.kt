/*
 * View contract for the play screen, typed to PlayPresenter through BaseView.
 */
package lover.heart.date.sweet.sweetdate.play

import lover.heart.date.sweet.sweetdate.BaseView

interface PlayView : BaseView<PlayPresenter> {
}
