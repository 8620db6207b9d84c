package lover.heart.date.sweet.sweetdate.utils

import android.util.Log
import io.reactivex.functions.Consumer
import lover.heart.date.sweet.sweetdate.model.CommonResponse

/**
 * Logs only the server's msg, under the author-list pipeline's tag.
 */
internal object ResponseLogger : Consumer<CommonResponse> {
    override fun accept(response: CommonResponse) {
        Log.d("loadAuthorList", response.msg)
    }
}
