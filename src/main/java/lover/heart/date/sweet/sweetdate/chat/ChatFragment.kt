/*
 * Shows a one-to-one chat with the Girl passed in its arguments and acts as the ChatView for a
 * ChatPresenterImpl. Clicks are handled by small listener classes that call back into the
 * fragment, some of them through companion helpers that reach private methods. Text goes out
 * through the presenter. Images take a longer path: photo button, storage permission, system
 * picker started with startActivityForResult, and then onActivityResult turns the returned URI
 * into a message.
 */
package lover.heart.date.sweet.sweetdate.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dating.videochat.R
import kotlinx.android.synthetic.main.fragment_chat.*
import lover.heart.date.sweet.sweetdate.di.ComponentProvider
import lover.heart.date.sweet.sweetdate.model.ChatMsgItem
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.utils.BuildInfo
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.SpUtils
import lover.heart.date.sweet.sweetdate.utils.SystemUtil
import lover.heart.date.sweet.sweetdate.utils.pref.AppPrefs
import lover.heart.date.sweet.sweetdate.view.activity.ChatImageActivity
import lover.heart.date.sweet.sweetdate.view.adapter.ChatMsgAdapter
import lover.heart.date.sweet.sweetdate.view.b.BaseFragment

class ChatFragment : BaseFragment(), ChatView {
    override lateinit var presenter: ChatPresenter

    private var girl: Girl? = null
    private var rootView: View? = null
    /**
     * Timestamps of the current tap run. A value of 0 in tapTimes[0] means no run is in progress.
     */
    private var tapTimes = LongArray(10)
    /**
     * The number of taps in the current run, which is also the next free slot in tapTimes.
     */
    private var tapCount = 0
    /**
     * Identifies the image picker result in onActivityResult.
     */
    private val requestCode = 232

    private fun bindPhotoClick() {
        photo.setOnClickListener(PhotoClickListener(this))
    }

    // Ten taps on the title, each within 500 ms of the previous one, copy debug info
    fun onTitleTapped() {
        val current = System.currentTimeMillis()
        if (tapTimes[0] == 0L) {
            tapTimes[0] = current
            tapCount = 1
        } else {
            // The gap is measured from the last recorded tap. For example, taps at 0, 300 and 600
            // ms build a run of three, but a fourth tap at 1200 ms starts over with a run of one.
            if (current - tapTimes[tapCount - 1] > 500) {
                tapTimes = LongArray(10)
                tapTimes[0] = current
                tapCount = 1
            } else {
                tapTimes[tapCount] = current
                tapCount += 1
                if (tapCount == 10) {
                    DebugLog.toast("success")
                    // Clearing the array sends the next tap into the first branch, which also sets
                    // tapCount back to 1.
                    tapTimes = LongArray(10)
                    SpUtils.getInstances().putBoolean2(AppPrefs.ChannelKeys.asdKey, true, true)
                    SystemUtil.copyText(BuildInfo.instance.getUdid() + "\n" + SpUtils.getInstances()
                        .getString(AppPrefs.TabKeys.woofKey), context!!)
                }

            }
        }

    }

    /**
     * Needs the inflated widgets, so it runs from onViewCreated. The adapter gets presenter.data
     * and a MessageImageListener for image taps.
     */
    private fun setupViews() {
        val view = rootView
        back.setOnClickListener(BackClickListener(this))
        title.text = girl?.nickname
        title.setOnClickListener(TitleClickListener(this))
        bindPhotoClick()
        // The watcher swaps the send and photo buttons as the input becomes empty or non-empty.
        edit_msg.addTextChangedListener(InputTextWatcher(this))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = ChatMsgAdapter(presenter.data, MessageImageListener(this))


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a Girl under ARG_GIRL. Its authorId becomes the presenter's chat
        // target.
        girl = arguments?.get(ARG_GIRL) as Girl
        // The presenter is built before any view exists, and its init block already assigns it to
        // this fragment's presenter.
        val presenter = ChatPresenterImpl(ComponentProvider.chatRepository(), this, girl!!.authorId.toString())
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout is kept and returned again when the view is recreated, so the same
        // widgets are reused for as long as the fragment instance lives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chat, container, false)
        }
        return rootView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result from the picker started in pickImage is handled, so a cancelled
        // pick does nothing.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val uri = data!!.data
                // The message has empty text and carries the picked URI as a string in its last
                // argument. Its fourth argument is 2, where sendText passes 1.
                val item =
                    ChatMsgItem(
                        "",
                        ChatMsgItem.DEFAULT_ICON,
                        1,
                        2,
                        uri.toString()

                    )
                // Goes through the presenter, so the item is added to its data before the list is
                // updated.
                presenter.appendMessage(item)
            }
        }


    }


    companion object {
        /**
         * The argument key under which callers store the Girl; callers read it through
         * getArgGirlKey.
         */
        private var ARG_GIRL = "param1"
        private const val ARG_SECOND = "param2"

        fun getArgGirlKey(): String {
            return ARG_GIRL
        }

        /**
         * Lets InputTextWatcher restore the photo click handler, because bindPhotoClick is
         * private.
         */
        fun resetPhotoButton(fragment: ChatFragment) {
            fragment.bindPhotoClick()
        }

        /**
         * Lets MessageImageListener reach the private openImage.
         */
        fun onImageClicked(fragment: ChatFragment, item: ChatMsgItem) {
            fragment.openImage(item)
        }
    }

    override fun appendMessage(msg: ChatMsgItem) {
        // Casts to ChatMsgAdapter, the adapter installed in setupViews.
        val adapter = list.adapter as ChatMsgAdapter
        adapter.onMessageAdded(msg)

    }


    /**
     * Called through the presenter once storage permission is granted. Any app that handles
     * ACTION_PICK for images may answer.
     */
    override fun pickImage() {
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.type = "image/*"
        startActivityForResult(intent, requestCode)
    }

    private fun openImage(item: ChatMsgItem) {
        val intent = Intent(context, ChatImageActivity::class.java)
        // The whole ChatMsgItem goes in as the "data" extra, so it must be a type an Intent can
        // carry.
        intent.putExtra("data", item)
        startActivity(intent)
    }


}// Required empty public constructor
