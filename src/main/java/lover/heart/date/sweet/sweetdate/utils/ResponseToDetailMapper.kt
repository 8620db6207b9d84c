package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import lover.heart.date.sweet.sweetdate.model.AuthorData
import lover.heart.date.sweet.sweetdate.model.AuthorDataItem
import okhttp3.ResponseBody

/**
 * Each body gets its own Observable.create, so its work starts only when that inner stream is
 * subscribed, not when apply is called.
 */
internal class ResponseToDetailMapper(val item: AuthorDataItem) : Function<ResponseBody, Observable<AuthorData>> {
    override fun apply(response: ResponseBody): Observable<AuthorData> = Observable.create(AuthorBodySource(AuthorResponseMapper(item), response))
}
