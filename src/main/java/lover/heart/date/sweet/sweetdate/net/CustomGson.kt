/*
 * Lazily creates one default Gson instance on first call and returns that same instance
 * afterwards.
 */
package lover.heart.date.sweet.sweetdate.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object CustomGson {
    private var gson: Gson? = null


    fun getGson(): Gson {
        if (gson == null) {
            gson = GsonBuilder()
                    .create()
        }
        return gson!!
    }
}
