/*
 * A load parameter that pairs the manager with a waiting callback, so VideoCallListObserver can
 * retry the pick once a new list arrives.
 */
package lover.heart.date.sweet.sweetdate.call

class PickGirlRequest : VideoCallManager.LoadParam {
    val callback: VideoCallManager.PickGirlCallback
    val manager: VideoCallManager
    internal constructor(manager: VideoCallManager, callback: VideoCallManager.PickGirlCallback){
        this.manager=manager
        this.callback = callback

    }
}
