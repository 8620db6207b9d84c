package lover.heart.date.sweet.sweetdate.utils

import com.bumptech.glide.Glide
import lover.heart.date.sweet.sweetdate.App

/**
 * Loads an avatar into Glide's caches ahead of display.
 */
object AvatarPreloader {
    fun preload(url: String) {
        Glide.with(App.getInstance()).load(url).preload()
    }
}
