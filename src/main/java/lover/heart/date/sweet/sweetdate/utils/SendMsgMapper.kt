/*
 * Turns each AuthorData into a sendMsg request carrying the device udid, the author id and the
 * body text. Both subscription and delivery run on the IO scheduler, so whatever consumes the
 * CommonResponse runs off the main thread.
 */
package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import lover.heart.date.sweet.sweetdate.model.AuthorData
import lover.heart.date.sweet.sweetdate.model.CommonResponse
import lover.heart.date.sweet.sweetdate.net.ApiManager

internal object SendMsgMapper :
    Function<AuthorData, Observable<CommonResponse>> {
    override fun apply(output: AuthorData): Observable<CommonResponse> {
        return ApiManager.api.sendMsg(BuildInfo.instance.getUdid(), output.authorId, output.data)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
