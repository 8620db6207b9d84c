/*
 * Receives the storage permission result. A grant goes on to the image picker; a denial only shows
 * a toast.
 */
package lover.heart.date.sweet.sweetdate.chat

import io.reactivex.functions.Consumer
import lover.heart.date.sweet.sweetdate.utils.DebugLog

class PermissionResultListener(private val owner: PhotoClickListener) : Consumer<Boolean> {



    override fun accept(t: Boolean?) {
        if (t!!) {
            owner.fragment.presenter.pickImage()
        } else {
            DebugLog.toast("We need storage permission～")
        }
    }
}
