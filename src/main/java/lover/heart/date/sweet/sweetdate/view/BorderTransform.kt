/*
 * A Glide bitmap transformation: transform() circle-crops the bitmap to the requested output size
 * and strokes the ring onto that same cropped bitmap. updateDiskCacheKey, equals and hashCode all
 * depend on width and color, so Glide caches the result of each width and color pair apart from
 * the others.
 */
package lover.heart.date.sweet.sweetdate.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Crops the image to a circle and draws a ring of width dp in color along its edge.
 */
class BorderTransform(ctx: Context, private val width: Int, private val color: Int) :
    BitmapTransformation() {
    /**
     * Converts the dp width to pixels; for example, width 2 at density 3.0 gives 6 px.
     */
    private val borderPx = width * ctx.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The crop comes from the pool at outWidth by outHeight, and the ring is then drawn onto
        // it in place.
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderPx
            color = this@BorderTransform.color
        }
        // The ring is drawn inside the circle, so half the stroke width is taken off the radius.
        val radius = minOf(circle.width, circle.height) / 2f - borderPx / 2f
        // For a 300 by 300 crop with a 6 px border, the ring is centred at 150,150 with radius
        // 147, so its outer edge meets the bitmap's edge.
        Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, radius, paint)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Eight bytes, four for width and four for color, follow the class id, so a change to
        // either one changes the disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(color).array())
    }

    /**
     * Two instances with the same width and color count as equal, so Glide can reuse a cached
     * result across them.
     */
    override fun equals(other: Any?) =
        other is BorderTransform && other.width == width && other.color == color

    /**
     * Combines the same id, width and color that the disk key uses, which keeps it consistent with
     * equals.
     */
    override fun hashCode() = (ID.hashCode() * 31 + width) * 31 + color

    companion object {
        private const val ID = "lover.heart.date.sweet.sweetdate.view.BorderTransform"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
