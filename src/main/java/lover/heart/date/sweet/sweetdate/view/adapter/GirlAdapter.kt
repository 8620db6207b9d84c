/*
 * Shows a list of profiles, each row with a bordered, center-cropped avatar, a nickname,
 * last-active text and an online marker. Every row uses the same item_girl layout, so no view type
 * is needed. Binding attaches a GirlClickListener to the whole row, which passes that profile to
 * the OnGirlClickListener supplied at construction.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dating.videochat.R
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.view.BorderTransform

class GirlAdapter(private val girls: List<Girl>, val callback: OnGirlClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return girls.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GirlViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_girl,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val girl = girls[holder.adapterPosition]
        val vh = holder as GirlViewHolder
        // Center-crop runs before the border transform, so the border is drawn on the cropped
        // image. DiskCacheStrategy.ALL caches both the source and the transformed result.
        Glide.with(holder.itemView).load(girl.avatar).transition(
                DrawableTransitionOptions.withCrossFade()
        ).transform(
                CenterCrop(),
                BorderTransform(
                        App.getInstance(),
                        1,
                        Color.parseColor("#b79a4e")
                )
        ).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.icon)
        vh.nameView.text = girl.nickname
        // activeTime values 0 and 1 both give the singular text. Any other value, such as 5, gives
        // "Active 5 minutes ago".
        if (girl.activeTime == 0) {
            vh.statusText.text = "Active a minute ago"
        } else if (girl.activeTime == 1) {
            vh.statusText.text = "Active a minute ago"
        } else {
            vh.statusText.text = "Active " + girl.activeTime + " minutes ago"
        }
        // Only the exact string "online" shows the marker, and putting the literal first means a
        // null status simply hides it.
        if ("online" == girl.status) {
            vh.onlineIcon.visibility = View.VISIBLE
        } else {
            vh.onlineIcon.visibility = View.GONE
        }

        // A new listener is created on each bind, tying the click to the profile bound now and
        // replacing the one left on a recycled row.
        holder.itemView.setOnClickListener(
                GirlClickListener(
                        this,
                        girl
                )
        )
    }

    /**
     * Implemented by the hosting screen. The parameter is nullable, but this adapter passes the
     * non-null profile it bound.
     */
    interface OnGirlClickListener {
        fun onGirlClick(girl: Girl?)
    }
}
