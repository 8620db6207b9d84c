/*
 * Opens this app's store listing in a new task, then dismisses the given popup. A failure to start
 * the activity is only printed, and the popup is dismissed either way.
 */
package lover.heart.date.sweet.sweetdate.home

import android.content.Intent
import android.net.Uri
import android.view.View

import com.zyyoona7.popup.EasyPopup

import lover.heart.date.sweet.sweetdate.App

internal class MarketRateClickListener(private val activity: HomePageActivity, private val popup: EasyPopup?) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val uri = Uri.parse("market://details?id=" + App.getInstance().packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // popup must be non-null by the time of the click.
        popup!!.dismiss()
    }
}
