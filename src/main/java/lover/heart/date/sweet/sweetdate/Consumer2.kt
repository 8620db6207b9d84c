/*
 * Generic holder whose default accept stores the given value as the presenter.
 */
package lover.heart.date.sweet.sweetdate

interface Consumer2<T> {
    var presenter: T

    fun accept(t: T) {
        presenter = t
    }
}
