/*
 * Central lookup for the repositories and the call manager that screens use. Each accessor
 * forwards to that type's shared instance or, for home, its factory.
 */
package lover.heart.date.sweet.sweetdate.di

import android.content.Context
import lover.heart.date.sweet.sweetdate.author.VideoRepository
import lover.heart.date.sweet.sweetdate.call.VideoCallManager
import lover.heart.date.sweet.sweetdate.chat.ChatRepository
import lover.heart.date.sweet.sweetdate.home.HomeRepository
import lover.heart.date.sweet.sweetdate.hunt.HuntRepository
import lover.heart.date.sweet.sweetdate.play.HomeRepository as PlayHomeRepository

object ComponentProvider {

    /**
     * Returns whatever HomeRepository.Factory.create produces, on every call.
     */
    fun homeRepository(context: Context): HomeRepository {
        return HomeRepository.Factory.create()
    }

    fun callManager(): VideoCallManager {
        return VideoCallManager.getInstance()
    }

    fun chatRepository(): ChatRepository {
        return ChatRepository.getInstance()
    }

    fun huntRepository(): HuntRepository {
        return HuntRepository.getInstance()
    }

    fun playRepository(): PlayHomeRepository {
        return PlayHomeRepository.getInstance()
    }

    fun videoRepository(): VideoRepository {
        return VideoRepository.getInstance()
    }
}
