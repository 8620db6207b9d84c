/*
 * Posts message code 1 to the given service's handler, which logs it on that handler's looper
 * thread.
 */
package lover.heart.date.sweet.sweetdate.hack

class AlarmRunnable(private val service: AlarmService) : Runnable {
    override fun run() {
        AlarmService.getHandler(service).sendEmptyMessage(1)
    }
}
