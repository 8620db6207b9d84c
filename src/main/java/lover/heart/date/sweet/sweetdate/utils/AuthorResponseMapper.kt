/*
 * Maps a response body to a lazy single-item Observable of AuthorData. Nothing is read until
 * subscription, when AuthorBodySource pulls the body text and this mapper's item.authorId.
 */
package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import lover.heart.date.sweet.sweetdate.model.AuthorData
import lover.heart.date.sweet.sweetdate.model.AuthorDataItem
import okhttp3.ResponseBody

internal class AuthorResponseMapper(val item: AuthorDataItem) :
    Function<ResponseBody, Observable<AuthorData>> {
    override fun apply(body: ResponseBody): Observable<AuthorData> {
        return Observable.create(AuthorBodySource(this, body))
    }
}
