/*
 * Presenter contract for the play screen, adding nothing to BasePresenter.
 */
package lover.heart.date.sweet.sweetdate.play

import lover.heart.date.sweet.sweetdate.BasePresenter

interface PlayPresenter : BasePresenter
