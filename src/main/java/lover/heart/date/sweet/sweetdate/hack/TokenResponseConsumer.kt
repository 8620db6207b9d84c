/*
 * The success handler for the token refresh request: it logs the response's msg field under the
 * tag "token" and takes no other action.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.util.Log
import io.reactivex.functions.Consumer
import lover.heart.date.sweet.sweetdate.model.CommonResponse

object TokenResponseConsumer : Consumer<CommonResponse> {
    override fun accept(res: CommonResponse) {
        Log.d("token", "" + res.msg)
    }

}
