package lover.heart.date.sweet.sweetdate.hunt

import lover.heart.date.sweet.sweetdate.BaseView
import lover.heart.date.sweet.sweetdate.model.Girl

/**
 * View side of the hunt page. It receives its presenter through setPresenter.
 */
interface HuntView<T> : BaseView<T> {

    fun showTimes(times: Int)

    fun showGirls(girls: List<Girl>)

    fun setupChangeButton()

    fun showLoading()

    fun hideLoading()

    fun openAuthor(girl: Girl)
}
