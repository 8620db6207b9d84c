package lover.heart.date.sweet.sweetdate.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A cheap blur: the image is scaled down by SCALE and back up with filtering, which smears the
 * detail away. Used for the covers of locked videos.
 */
class BlurTransform(ctx: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform,
            maxOf(1, toTransform.width / SCALE),
            maxOf(1, toTransform.height / SCALE),
            true
        )
        val blurred = Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        if (small !== toTransform && small !== blurred) small.recycle()
        return blurred
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?) = other is BlurTransform

    override fun hashCode() = ID.hashCode()

    companion object {
        private const val SCALE = 16
        private const val ID = "lover.heart.date.sweet.sweetdate.utils.BlurTransform.$SCALE"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
