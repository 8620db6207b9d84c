/*
 * Forwards repository results to the presenter's view: the video list on success, and an
 * empty-data state on failure.
 */
package lover.heart.date.sweet.sweetdate.author

import lover.heart.date.sweet.sweetdate.model.Video

class VideoListViewCallback(private val presenter: AuthorPresenter2) :
    VideoRepository.VideoRepositoryCallback {
    override fun onSuccess(videos: ArrayList<Video>) {
        presenter.view.showVideos(videos)
    }

    override fun onFailure() {
        presenter.view.onDataEmpty()
    }
}
