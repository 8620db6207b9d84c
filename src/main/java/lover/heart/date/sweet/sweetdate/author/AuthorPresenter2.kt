/*
 * Drives the author screen. At construction it registers itself with the view, and it fetches
 * video pages through the repository. It also runs the unlock chain: showAd loads a rewarded ad,
 * the reward triggers unlockGirl and requestUnlock, and the response observer then unlocks and
 * re-shows the current girl. The girl property must be set before that response arrives.
 */
package lover.heart.date.sweet.sweetdate.author

import android.content.Context
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.model.Video
import lover.heart.date.sweet.sweetdate.net.ApiManager
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.AppDataManager

class AuthorPresenter2(
    private val repository: VideoRepository,
    val view: AuthorView
) :
    AuthorPresenter {

    private var currentGirl: Girl? = null
    override var girl: Girl?
        get() = currentGirl
        set(girl) {
            currentGirl = girl
        }

    private var page = 0
    private val pageSize = 10

    init {
        view.accept(this)
    }

    override fun showAd(context: Context, position: Int) {
        AppDataManager.getInstance().loadAd(
            AppDataManager.adKey,
            context,
            RewardedAdListener(this, position)
        )
    }


    override fun playVideo(video: Video) {
        view.showVideo(video)
    }

    override fun loadPage(authorId: Int) {
        // The results reach the view through VideoListViewCallback, as showVideos on success or
        // onDataEmpty on failure.
        repository.loadVideos(page, pageSize, authorId, VideoListViewCallback(this))
    }

    fun showGirl(girl: Girl) {
        view.showGirl(girl)
    }

    private fun requestUnlock(position: Int) {
        DebugLog.error("Unlocking ...")
        ApiManager.unloadGirl(position, UnlockResponseObserver(this))
    }

    override fun refreshVideos() {
        repository.markStale()
    }

    companion object {
        /**
         * Gives RewardedAdListener a way to reach the private requestUnlock.
         */
        fun unlockGirl(presenter: AuthorPresenter2, position: Int) {
            presenter.requestUnlock(position)
        }
    }

}
