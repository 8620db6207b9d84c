/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_call (the plugin
 * is gone from current Kotlin). Each property looks its view up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_call

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dating.videochat.R

val Fragment.animation_layout: ViewGroup
    get() = view!!.findViewById(R.id.animation_layout)

val Fragment.loading: View
    get() = view!!.findViewById(R.id.loading)

val Fragment.start: View
    get() = view!!.findViewById(R.id.start)

val Fragment.author: TextView
    get() = view!!.findViewById(R.id.author)

val Fragment.calling: LottieAnimationView
    get() = view!!.findViewById(R.id.calling)

val Fragment.icon: ImageView
    get() = view!!.findViewById(R.id.icon)

val Fragment.thumb: ImageView
    get() = view!!.findViewById(R.id.thumb)

val Fragment.name: TextView
    get() = view!!.findViewById(R.id.name)

val Fragment.time: TextView
    get() = view!!.findViewById(R.id.time)
