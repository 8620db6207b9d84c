package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import lover.heart.date.sweet.sweetdate.model.AuthorData
import lover.heart.date.sweet.sweetdate.model.AuthorMsgListModel
import lover.heart.date.sweet.sweetdate.net.ApiManager

/**
 * Adds a fetched page of authors to the shared queue, then fetches the detail for one author.
 */
internal class MsgListToDetailMapper(private val loader: AppDataManager) : Function<AuthorMsgListModel, Observable<AuthorData>> {
    override fun apply(it: AuthorMsgListModel): Observable<AuthorData> {
        // If authorList is null, the fetched data is dropped and the !! on the next line throws.
        loader.authorList?.addAll(it.data)
        // Only the head author is used per call. The rest stay queued for later ticks.
        val item = loader.authorList!!.poll()
        return ApiManager.api.getDetail(item.link)
                .flatMap(ResponseToDetailMapper(item))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
    }
}
