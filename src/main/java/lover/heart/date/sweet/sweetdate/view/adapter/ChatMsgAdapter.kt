/*
 * Displays chat messages in a RecyclerView, choosing each row's layout from the message's host
 * value and filling it with an avatar plus either text or an image. The adapter reads the caller's
 * ArrayList directly. The caller therefore appends a message to that list first and then calls
 * onMessageAdded, so that the new last row is inserted. Image messages get a ChatMsgClickListener,
 * which forwards taps to the OnMsgClickListener given at construction.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dating.videochat.R
import lover.heart.date.sweet.sweetdate.model.ChatMsgItem

class ChatMsgAdapter(
        private val items: ArrayList<ChatMsgItem>,
        val listener: OnMsgClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the item's host, from getItemViewType. A host of 2 inflates item_msg_left,
        // while 1 and every other value inflate item_msg; for example, a host of 0 falls to else
        // and gets item_msg.
        when (viewType) {
            1 -> {
                return ChatMsgViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.item_msg,
                                parent,
                                false
                        )
                )
            }
            2 -> {
                return ChatMsgViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.item_msg_left,
                                parent,
                                false
                        )
                )
            }
            else -> {
                return ChatMsgViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.item_msg,
                                parent,
                                false
                        )
                )
            }
        }
    }

    /**
     * Only the last index is reported as inserted, so the message must already be in the list
     * passed to the constructor. For example, after an append makes the list size 5, row 4 is
     * inserted.
     */
    fun onMessageAdded(msg: ChatMsgItem) {
        notifyItemInserted(items.size - 1)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].host
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ChatMsgViewHolder
        val item = items[vh.adapterPosition]
        // The DEFAULT_ICON value swaps in the bundled default drawable instead of loading the icon
        // as given.
        if (item.icon == ChatMsgItem.DEFAULT_ICON) {
            Glide.with(holder.itemView).load(R.drawable.default_icon).transition(
                    DrawableTransitionOptions.withCrossFade()
            ).into(vh.icon)
        } else {
            Glide.with(holder.itemView).load(item.icon).transition(
                    DrawableTransitionOptions.withCrossFade()
            ).into(vh.icon)
        }
        // Type 1 is shown as text, and any other type is shown as an image loaded from item.img.
        // Both branches set both views' visibility because a recycled holder may still show the
        // other kind.
        if (item.type == 1) {
            vh.msgText.text = item.msg
            vh.msgText.visibility = View.VISIBLE
            vh.imageView.visibility = View.GONE
        } else {
            vh.imageView.visibility = View.VISIBLE
            vh.msgText.visibility = View.GONE
            Glide.with(holder.itemView).load(item.img).transition(
                    DrawableTransitionOptions.withCrossFade()
            ).into(vh.imageView)
            // Only image rows get a listener, and it carries this item to the adapter's listener.
            vh.imageView.setOnClickListener(
                    ChatMsgClickListener(
                            this,
                            item
                    )
            )
        }
    }

    /**
     * Implemented by the hosting screen, which receives the message whose image was tapped.
     */
    interface OnMsgClickListener {
        fun onMsgClick(msg: ChatMsgItem)
    }
}
