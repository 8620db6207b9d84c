package lover.heart.date.sweet.sweetdate.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dating.videochat.R
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

object LoadingDialogs {

    /**
     * A spinner with msg below it (no text when msg is empty) on a transparent window. It is not
     * shown; callers call show().
     */
    fun createLoadingDialog(ctx: Context, msg: String, cancelable: Boolean): Dialog {
        val padding = (16 * ctx.resources.displayMetrics.density).toInt()
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(ctx))
            if (msg.isNotEmpty()) {
                addView(TextView(ctx).apply {
                    text = msg
                    setTextColor(Color.WHITE)
                })
            }
        }
        return Dialog(ctx).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Binds ad's assets to the ad_* child views of view (layout google_ad_unit) and registers the
     * ad with it. Assets the ad lacks hide their view.
     */
    fun populateNativeAdView(ad: UnifiedNativeAd, view: UnifiedNativeAdView) {
        view.mediaView = view.findViewById<MediaView>(R.id.ad_media)
        view.headlineView = view.findViewById(R.id.ad_headline)
        view.bodyView = view.findViewById(R.id.ad_body)
        view.callToActionView = view.findViewById(R.id.ad_call_to_action)
        view.iconView = view.findViewById(R.id.ad_icon)
        view.priceView = view.findViewById(R.id.ad_price)
        view.starRatingView = view.findViewById(R.id.ad_stars)
        view.storeView = view.findViewById(R.id.ad_store)
        view.advertiserView = view.findViewById(R.id.ad_advertiser)

        (view.headlineView as TextView).text = ad.headline
        ad.mediaContent?.let { view.mediaView.setMediaContent(it) }
        setText(view.bodyView, ad.body)
        setText(view.callToActionView, ad.callToAction)
        setText(view.priceView, ad.price)
        setText(view.storeView, ad.store)
        setText(view.advertiserView, ad.advertiser)
        if (ad.icon == null) {
            view.iconView.visibility = View.GONE
        } else {
            (view.iconView as ImageView).setImageDrawable(ad.icon.drawable)
            view.iconView.visibility = View.VISIBLE
        }
        if (ad.starRating == null) {
            view.starRatingView.visibility = View.INVISIBLE
        } else {
            (view.starRatingView as RatingBar).rating = ad.starRating.toFloat()
            view.starRatingView.visibility = View.VISIBLE
        }
        view.setNativeAd(ad)
    }

    private fun setText(view: View, text: String?) {
        if (text == null) {
            view.visibility = View.INVISIBLE
        } else {
            (view as TextView).text = text
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Even gaps of space px between the cells of a grid with spanCount columns, none at the outer
     * left, right and top edges.
     */
    class SpaceItemDecoration(private val space: Int, private val spanCount: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            outRect.left = column * space / spanCount
            outRect.right = space - (column + 1) * space / spanCount
            if (position >= spanCount) {
                outRect.top = space
            }
        }
    }
}
