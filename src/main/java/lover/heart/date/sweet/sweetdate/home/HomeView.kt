/*
 * View contract for the home screen: a Consumer2 of HomePresenter2.
 */
package lover.heart.date.sweet.sweetdate.home

import lover.heart.date.sweet.sweetdate.Consumer2

interface HomeView : Consumer2<HomePresenter2>
