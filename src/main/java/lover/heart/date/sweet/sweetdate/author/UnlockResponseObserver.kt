/*
 * Handles the server reply to an unlock request. Code 0 counts as success: the presenter's current
 * girl is marked unlocked and shown again. Other codes are ignored, and errors are only logged.
 */
package lover.heart.date.sweet.sweetdate.author

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import lover.heart.date.sweet.sweetdate.model.CommonResponse
import lover.heart.date.sweet.sweetdate.utils.DebugLog

class UnlockResponseObserver(private val presenter: AuthorPresenter2) : Observer<CommonResponse> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: CommonResponse) {
        if (t.code == 0) {
            presenter.girl!!.locked = false
            presenter.showGirl(presenter.girl!!)
        }
    }

    override fun onError(e: Throwable) {
        DebugLog.error("unlock failed ,please try again")
    }

}
