/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_chat (the plugin
 * is gone from current Kotlin). Each property looks its view up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dating.videochat.R

val Fragment.back: View
    get() = view!!.findViewById(R.id.back)

val Fragment.title: TextView
    get() = view!!.findViewById(R.id.title)

val Fragment.photo: View
    get() = view!!.findViewById(R.id.photo)

val Fragment.edit_msg: EditText
    get() = view!!.findViewById(R.id.edit_msg)

val Fragment.list: RecyclerView
    get() = view!!.findViewById(R.id.list)

val Fragment.send: View
    get() = view!!.findViewById(R.id.send)
