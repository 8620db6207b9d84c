/*
 * Shows the image of one chat message full screen. onCreate reads a ChatMsgItem from the launching
 * intent's "data" extra and finishes when it is missing. onResume loads the item's img with Glide
 * into the layout's img view when storage read permission is already granted. Otherwise it
 * requests the permission and passes the answer to PermissionResultConsumer, which performs the
 * same load through the read-only msgItem.
 */
package lover.heart.date.sweet.sweetdate.view.activity

import android.Manifest
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dating.videochat.R
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_image.*
import lover.heart.date.sweet.sweetdate.model.ChatMsgItem
import lover.heart.date.sweet.sweetdate.utils.DebugLog

class ChatImageActivity : AppCompatActivity() {
    companion object {
        private const val logEnabled = true
        private const val timeoutMillis = 3000
        private const val shortDelayMillis = 300
    }

    /**
     * Public getter with a private setter, so PermissionResultConsumer can read the item but only
     * onCreate assigns it.
     */
    var msgItem: ChatMsgItem? = null
        private set

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_image)
        supportActionBar?.hide()

        // A missing extra yields null; an extra of any other type makes the cast throw.
        msgItem = intent.getSerializableExtra("data") as ChatMsgItem?
        if (msgItem == null) {
            DebugLog.Companion.log("wrong data")
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so a denied permission is asked for again each time the
        // screen returns to the foreground.
        if (!RxPermissions(this).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(PermissionResultConsumer(this))
        } else {
            Log.d("test","${msgItem?.img}")
            // When msgItem is null, null is what gets passed to load.
            Glide.with(this).load(msgItem?.img).into(img)
        }
    }

}
