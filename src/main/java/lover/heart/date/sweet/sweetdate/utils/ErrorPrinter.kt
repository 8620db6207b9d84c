/*
 * RxJava error callback that only prints the throwable's stack trace.
 */
package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.functions.Consumer

internal object ErrorPrinter : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
