/*
 * startCall posts this with a delay to put the call page back into its idle state.
 */
package lover.heart.date.sweet.sweetdate.call

internal class RefreshRunnable(
  private val callHost: CallFragment
) : Runnable {
  override fun run() {
    callHost.showIncomingCall()
  }
}
