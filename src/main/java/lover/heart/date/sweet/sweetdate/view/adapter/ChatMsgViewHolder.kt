/*
 * Caches the avatar, text and image views of a chat row, looked up once in the constructor. Both
 * item_msg and item_msg_left are bound through this holder, so each must contain these ids.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R

class ChatMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val msgText: AppCompatTextView = itemView.findViewById(com.dating.videochat.R.id.msg)
    val imageView: ImageView = itemView.findViewById(com.dating.videochat.R.id.img)
}
