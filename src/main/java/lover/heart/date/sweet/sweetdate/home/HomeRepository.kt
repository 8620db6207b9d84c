/*
 * Holds one lazily created HomeRepository. getInstance makes it on the first call and returns the
 * stored object afterwards, and Factory.create delegates to getInstance, so both share it.
 */
package lover.heart.date.sweet.sweetdate.home

import lover.heart.date.sweet.sweetdate.di.ServiceProvider

class HomeRepository : ServiceProvider {

    companion object {
        private var instance: HomeRepository? = null

        fun getInstance(): HomeRepository {
            // The local copy gives a non-null value to return once it is filled.
            var __instance = instance
            if (__instance == null) {
                __instance = HomeRepository()
                instance = __instance
            }
            return __instance
        }
    }

    /**
     * Builds the repository for ComponentProvider.homeRepository; it hands out the shared instance.
     */
    object Factory {
        fun create(): HomeRepository = getInstance()
    }
}
