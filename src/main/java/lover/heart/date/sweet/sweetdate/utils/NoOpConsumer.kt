package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.functions.Consumer

/**
 * Discards the Unit that PollTick emits on every tick.
 */
internal object NoOpConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {
    }
}
