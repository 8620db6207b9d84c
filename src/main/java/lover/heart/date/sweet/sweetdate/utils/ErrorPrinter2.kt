package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.functions.Consumer

/**
 * Only prints the trace. The error is not rethrown.
 */
internal object ErrorPrinter2 : Consumer<Throwable> {
    override fun accept(e: Throwable) = e.printStackTrace()
}
