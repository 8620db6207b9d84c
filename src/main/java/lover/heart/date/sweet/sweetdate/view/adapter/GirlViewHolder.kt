/*
 * Caches the avatar, name, status and online-marker views of an item_girl row so that binding does
 * not search the view tree each time. All four lookups run in the constructor, so the layout must
 * contain every one of these ids.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R

class GirlViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val nameView: AppCompatTextView = itemView.findViewById(com.dating.videochat.R.id.name)
    val statusText: TextView = itemView.findViewById(com.dating.videochat.R.id.status)
    val onlineIcon: ImageView = itemView.findViewById(com.dating.videochat.R.id.online)
}
