package lover.heart.date.sweet.sweetdate.call

import lover.heart.date.sweet.sweetdate.model.VideoCallListItem

internal class DelayedPlayTask(private val owner: PickGirlListener, private val item: VideoCallListItem) : Runnable {
    override fun run() {
      // The call starts only if CallPresenterImpl.initialized is still false when the delay
      // ends.
      if(!CallPresenterImpl.initialized){
          owner.callHost.view.startCall(item)
}
    }
}
