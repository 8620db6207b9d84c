package lover.heart.date.sweet.sweetdate.utils

import com.hwangjr.rxbus.RxBus
import lover.heart.date.sweet.sweetdate.model.ConfigModel

/**
 * The model is read when run executes, not at construction. The tag must match the subscriber's.
 */
internal class BundleUpdatePoster(private val model: ConfigModel) : Runnable {
    override fun run() = RxBus.get().post("UPDATE_PACKAGE", model.data.redirection.bundleId)
}
