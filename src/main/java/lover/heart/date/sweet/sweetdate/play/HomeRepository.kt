/*
 * Lazily created shared repository: the first getInstance call builds it and later calls return
 * that same object.
 */
package lover.heart.date.sweet.sweetdate.play

import lover.heart.date.sweet.sweetdate.di.ServiceProvider

class HomeRepository : ServiceProvider {

    companion object {
        private var instance: HomeRepository? = null

        fun getInstance(): HomeRepository {
            var repository = instance
            if (repository == null) {
                repository = HomeRepository()
                instance = repository
            }
            return repository
        }
    }

}
