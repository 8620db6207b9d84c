/*
 * Presenter contract for the home screen: a Tag2 that can load data.
 */
package lover.heart.date.sweet.sweetdate.home

import lover.heart.date.sweet.sweetdate.Tag2

interface HomePresenter2 : Tag2 {

    fun loadData()

}
