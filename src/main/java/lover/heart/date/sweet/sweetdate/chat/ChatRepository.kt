/*
 * Holds one shared ChatRepository, created on the first getInstance call and returned on every
 * later call. The class holds no other state.
 */
package lover.heart.date.sweet.sweetdate.chat

import lover.heart.date.sweet.sweetdate.di.ServiceProvider

class ChatRepository : ServiceProvider {



    companion object {
        private var instance: ChatRepository? = null
        fun getInstance(): ChatRepository {
            var inst: ChatRepository? = instance
            if (null == inst) {
                inst = ChatRepository()
                instance = inst
            }
            return inst as ChatRepository
        }


    }


}
