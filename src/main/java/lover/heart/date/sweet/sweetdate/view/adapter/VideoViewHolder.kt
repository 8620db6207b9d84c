/*
 * Holds an item_video cell's action button, mask overlay and thumbnail, found once at creation so
 * that VideoAdapter can switch them between the locked and playable states.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dating.videochat.R

class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val actionButton: ImageView = itemView.findViewById(R.id.action)
    val maskView: View = itemView.findViewById(R.id.mask)
    val thumbView: ImageView = itemView.findViewById(R.id.thumb)
}
