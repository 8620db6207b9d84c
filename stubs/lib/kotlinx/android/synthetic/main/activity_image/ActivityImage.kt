/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_image (the plugin
 * is gone from current Kotlin). The property looks its view up in the activity.
 */
package kotlinx.android.synthetic.main.activity_image

import android.app.Activity
import android.widget.ImageView
import com.dating.videochat.R

val Activity.img: ImageView
    get() = findViewById(R.id.img)
