package lover.heart.date.sweet.sweetdate

/**
 * MVP view contract; the presenter hands itself over through setPresenter.
 */
interface BaseView<T> {
    fun setPresenter(presenter: T)
}
