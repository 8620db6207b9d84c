/*
 * Receives the storage permission answer for ChatImageActivity and either loads the message image
 * into its img view or only logs the denial.
 */
package lover.heart.date.sweet.sweetdate.view.activity

import android.util.Log
import com.bumptech.glide.Glide
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_image.*
import lover.heart.date.sweet.sweetdate.utils.DebugLog

internal class PermissionResultConsumer(private val activity: ChatImageActivity) : Consumer<Boolean?> {
    override fun accept(b: Boolean?) {
        // A null result throws here.
        if (b!!) {
            Log.d("test","${activity.msgItem?.img}")
            Glide.with(activity).load(activity.msgItem?.img).into(activity.img)
        } else {
            // Nothing is shown on denial; the next onResume of the activity requests the
            // permission again.
            DebugLog.Companion.log("We need READ_EXTERNAL_STORAGE permission")
        }
    }

}
