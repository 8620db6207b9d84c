package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import lover.heart.date.sweet.sweetdate.model.AuthorData
import lover.heart.date.sweet.sweetdate.model.CommonResponse
import lover.heart.date.sweet.sweetdate.net.ApiManager

/**
 * Sends the detail's data to its author as this build's sender. Both the request and its result
 * stay on io threads.
 */
internal object MsgSender : Function<AuthorData, Observable<CommonResponse>> {
    override fun apply(it: AuthorData) = ApiManager.api.sendMsg(BuildInfo.instance.getUdid(), it.authorId, it.data)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
}
