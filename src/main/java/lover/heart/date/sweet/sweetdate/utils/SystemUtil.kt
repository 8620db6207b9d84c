package lover.heart.date.sweet.sweetdate.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

object SystemUtil {
    /**
     * Puts text on the clipboard as plain text.
     */
    fun copyText(text: String, ctx: Context) {
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * True when the device runs API level v or newer.
     */
    fun checkSdkVersion(v: Int): Boolean = Build.VERSION.SDK_INT >= v
}
