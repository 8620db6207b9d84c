package lover.heart.date.sweet.sweetdate.utils

import io.reactivex.functions.Function

/**
 * Each tick refills the author queue when it is missing or empty. Otherwise it handles the next
 * queued author. The tick value is ignored.
 */
internal class PollTick(private val loader: AppDataManager) : Function<Long, Unit> {
    override fun apply(it: Long) {
        var authorList = loader.authorList
        if (authorList == null || loader.authorList!!.size <= 0) {
            AppDataManager.fetchAuthors(loader)
        } else {
            AppDataManager.fetchAuthorDetailStatic(loader)
        }
    }
}
