/*
 * Drives the hunt screen: registers itself with the view on creation, loads girls through the
 * repository with a GirlsLoadCallback, and shows the remaining count from AppDataManager. A
 * refresh marks the repository for prefetched delivery and advances its page before loading, and
 * picking a girl opens her author view; both send a JSON tracking event. showAd shows loading
 * while a RewardAdListener handles the ad.
 */
package lover.heart.date.sweet.sweetdate.hunt

import android.content.Context
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys
import org.json.JSONObject

class HuntPresenter2(private val repository: HuntRepository, val view: HuntView<HuntPresenter>) : HuntPresenter {

    init {
        view.setPresenter(this)
    }

    override fun loadGirls() {
        // Only updates the displayed remaining times; the girl list itself is requested by
        // loadTimes.
        view.showTimes(AppDataManager.getInstance().remainingTimes)

    }

    override fun loadTimes() {
        repository.loadGirls(GirlsLoadCallback(this))
    }

    override fun startMatch() {
        // Set before loadTimes so the repository hands over a prefetched list if one is already
        // ready.
        repository.prefetching = true
        repository.page++
        loadTimes()
        val json = JSONObject()
        try {
            json.put(LogKeys.elementType, "BUTTON")
            json.put(LogKeys.elementName, "change_batch")
            json.put(LogKeys.action, "REFRESH")
            json.put("page_url", "hunt")
            EventLogger.EventTracker.getInstance().track(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showAd(context: Context) {
        view.showLoading()
        AppDataManager.getInstance().loadAd(AppDataManager.girlListKey, context, RewardAdListener(this))
    }

    override fun selectGirl(girl: Girl) {
        view.openAuthor(girl)
        val json = JSONObject()
        try {
            json.put(LogKeys.elementType, "CARD")
            json.put(LogKeys.action, "REDIRECT")
            json.put("author_name", girl.nickname)
            json.put("card_type", "author_card")
            json.put("page_url", "hunt")
            EventLogger.EventTracker.getInstance().track(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
