/*
 * Runnable that calls App's second initialization stage when the scheduler fires it.
 */
package lover.heart.date.sweet.sweetdate

class SecondInitTask(private val app: App) : Runnable {
    override fun run() {
        App.runSecondInit(app)
    }
}
