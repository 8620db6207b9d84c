package lover.heart.date.sweet.sweetdate.home

import android.content.Intent
import android.net.Uri
import android.view.View

class MarketLinkClickListener(private val activity: HomePageActivity, private val packageName: String) :
    View.OnClickListener {
    override fun onClick(view: View) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(
                Intent.ACTION_VIEW, uri
            )
            // NEW_TASK starts the store app in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
