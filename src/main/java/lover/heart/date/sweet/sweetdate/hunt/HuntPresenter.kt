package lover.heart.date.sweet.sweetdate.hunt

import android.content.Context
import lover.heart.date.sweet.sweetdate.Tag2
import lover.heart.date.sweet.sweetdate.model.Girl

/**
 * Presenter for the hunt page, implemented by HuntPresenter2. The names of loadGirls and loadTimes
 * are swapped there: loadTimes fetches the batch and loadGirls redisplays the coins.
 */
interface HuntPresenter : Tag2 {
    fun loadGirls()
    fun loadTimes()
    fun startMatch()
    fun showAd(context: Context)
    fun selectGirl(girl: Girl)
}
