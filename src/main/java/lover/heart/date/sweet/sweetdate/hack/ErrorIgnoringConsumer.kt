/*
 * An error handler that discards every throwable; it is used for the token refresh call, whose
 * failures need no reaction.
 */
package lover.heart.date.sweet.sweetdate.hack

import io.reactivex.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }

}
