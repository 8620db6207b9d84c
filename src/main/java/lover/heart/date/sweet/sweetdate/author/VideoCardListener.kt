/*
 * Turns taps on video cards into presenter actions plus analytics events. An author tap opens the
 * unlock popup for that position, and a video tap plays the video. Each then builds a JSON event
 * and hands it to the event tracker. Any exception while building or tracking is printed and
 * swallowed, so the action already taken is unaffected.
 */
package lover.heart.date.sweet.sweetdate.author

import lover.heart.date.sweet.sweetdate.model.Video
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys
import lover.heart.date.sweet.sweetdate.view.adapter.VideoAdapter
import org.json.JSONArray
import org.json.JSONObject

class VideoCardListener(private val fragment: AuthorFragment) : VideoAdapter.OnVideoActionListener {
    override fun onAuthorClick(position: Int) {
        AuthorFragment.showPopup(fragment, position)

        val jsonObject = JSONObject()
        try {
            jsonObject.put(LogKeys.typeKey, "CARD")
            jsonObject.put(LogKeys.actionKey, "unlock_the_video")
            jsonObject.put("page_url", "detail")
            // The value stored under author_name here is the list position, for example 3 for the
            // fourth card.
            jsonObject.put("author_name", position)

            EventLogger.EventTracker.getInstance().track(jsonObject)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onVideoClick(video: Video) {
        fragment.presenter.playVideo(video)

        val jsonObject = JSONObject()
        try {
            jsonObject.put(LogKeys.typeKey, "CARD")
            jsonObject.put(LogKeys.statusKey, "REDIRECT")
            jsonObject.put("video_id", video.id)
            jsonObject.put("page_url", "detail")
            val tagArray = JSONArray()
            // A null or empty tag list still produces an empty tag_name array, so the key is
            // always present.
            if(video.tagList != null && video.tagList.size > 0) {
                for (i in 0 until video.tagList.size){
                    tagArray.put(video.tagList.get(i).name)
                }
            }
            jsonObject.put("tag_name", tagArray)

            jsonObject.put("card_type", "video_card")
            jsonObject.put("author_name", video.author.nickname)
            EventLogger.EventTracker.getInstance().track(jsonObject)
        } catch (e :Exception){
            e.printStackTrace()
        }
    }
}
