/*
 * Logs each CommonResponse's msg at debug level under the parseAuthor tag.
 */
package lover.heart.date.sweet.sweetdate.utils

import android.util.Log
import io.reactivex.functions.Consumer
import lover.heart.date.sweet.sweetdate.model.CommonResponse

internal object ParseAuthorLogger : Consumer<CommonResponse> {
    override fun accept(t: CommonResponse) {
        Log.d("parseAuthor", t.msg)
    }
}
