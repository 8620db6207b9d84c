/*
 * A LoadParam with no data, so a load made with it only refreshes the call queue.
 */
package lover.heart.date.sweet.sweetdate.call

class NoOpLoadParam : VideoCallManager.LoadParam {
}
