package lover.heart.date.sweet.sweetdate

/**
 * Marker interface with no members. PlayPresenter extends it.
 */
interface BasePresenter
