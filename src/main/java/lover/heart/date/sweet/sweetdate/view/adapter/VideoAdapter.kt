/*
 * Lists a profile's videos as thumbnails with an action button, gating some of them when the
 * profile is locked. Each bind either draws a blurred locked cell whose taps lead to the author,
 * or logs a JSON event through EventLogger and draws a playable cell whose taps lead to the video.
 * The author click listeners read the girl property at click time, and assigning girl rebinds
 * every row. addVideos appends to the caller's list and announces only the new range.
 */
package lover.heart.date.sweet.sweetdate.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dating.videochat.R
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.model.Video
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.BlurTransform
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import org.json.JSONArray
import org.json.JSONObject

class VideoAdapter(
        private val videos: ArrayList<Video>,
        girlData: Girl,
        val callback: OnVideoActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * notifyDataSetChanged is needed because both the item count and each row's locked state
     * depend on girl.
     */
    var girl: Girl = girlData
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // A locked profile shows at most six videos
        if (girl.locked) {
            if (videos.size > 6) {
                return 6
            }
            return videos.size
        } else {
            return videos.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_video,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val p = holder.adapterPosition
        val video = videos[p]
        val vh = holder as VideoViewHolder
        // Videos past the free limit of a locked profile are blurred and lead to the author
        if (girl.locked && p >= AppDataManager.getInstance().adLimit) {
            // For example, with adLimit 3 on a locked profile, positions 3 to 5 reach this branch.
            // The six-item cap means no higher position is ever bound.
            vh.maskView.visibility = View.VISIBLE
            vh.actionButton.setImageResource(R.drawable.lock_icon)
            vh.actionButton.setOnClickListener(
                    LockAuthorClickListener(
                            this
                    )
            )
            vh.thumbView.setOnClickListener(
                    CoverAuthorClickListener(
                            this
                    )
            )
            // BlurTransform keeps the thumbnail blurred beneath the visible mask.
            Glide.with(vh.thumbView).load(video.cover).apply(
                    RequestOptions.bitmapTransform(
                            BlurTransform(holder.itemView.context)
                    )
            ).into(vh.thumbView)
        } else {
            // An event is logged on every bind of an open cell, so scrolling a row back into view
            // logs it again.
            val eventItem = JSONObject()
            try {
                eventItem.put("video_id", video.id)
                eventItem.put("page_url", "detail")
                val tagArray = JSONArray()
                // tag_name is added only when the list has entries; a null or empty tag list
                // leaves the key out.
                if (video.tagList != null && video.tagList.size > 0) {
                    for (item in video.tagList) {
                        tagArray.put(item.name)
                    }
                    eventItem.put("tag_name", tagArray)
                }
                eventItem.put("card_type", "video_card")
                eventItem.put("author_name", video.author.username)
                EventLogger.getInstance().logEvent(eventItem)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The mask and icon are reset because a recycled holder may previously have been a
            // locked cell.
            vh.maskView.visibility = View.GONE
            vh.actionButton.setImageResource(R.drawable.video_item_play_icon)
            vh.actionButton.setOnClickListener(
                    VideoPlayClickListener(
                            this,
                            video
                    )
            )
            vh.thumbView.setOnClickListener(
                    VideoCoverClickListener(
                            this,
                            video
                    )
            )
            // The cover is loaded without blur, and this new Glide request replaces any blurred
            // image left in the recycled view.
            Glide.with(vh.thumbView).load(video.cover).into(vh.thumbView)
        }
    }

    /**
     * New videos are appended to the same list the adapter reads, and only their range is
     * announced. For example, 10 existing videos plus 4 new ones inserts positions 10 to 13.
     */
    fun addVideos(newVideos: ArrayList<Video>) {
        val size = videos.size
        videos.addAll(newVideos)
        notifyItemRangeInserted(size, newVideos.size)
    }

    /**
     * onVideoClick comes from the play button and cover of open cells, and onAuthorClick comes
     * from the lock button and cover of locked cells.
     */
    public interface OnVideoActionListener {
        fun onVideoClick(video: Video)

        fun onAuthorClick(authorId: Int)
    }
}
