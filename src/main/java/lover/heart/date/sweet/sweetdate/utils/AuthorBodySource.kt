/*
 * Emits one AuthorData per subscription, built from the full response body text and the author id
 * of the mapper's item.
 */
package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import lover.heart.date.sweet.sweetdate.model.AuthorData
import okhttp3.ResponseBody

internal class AuthorBodySource(
    private val mapper: AuthorResponseMapper, private val body: ResponseBody
) : ObservableOnSubscribe<AuthorData> {
    override fun subscribe(emitter: ObservableEmitter<AuthorData>) {
        val data = body.string()
        val id = mapper.item.authorId
        // No onComplete follows, so downstream never sees this stream finish.
        emitter.onNext(AuthorData(data, id))
    }
}
