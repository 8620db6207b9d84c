/*
 * Screen that plays either a plain looping video or a call-style clip shown with the caller's
 * avatar, name and a hang-up button, chosen by the type argument read in onCreate. onViewCreated
 * sets up the views for that type and posts a play task; the task configures the shared option
 * builder, and its listeners reach back through the companion to pause, open the author page or
 * hang up. The redirecting flag, set before opening the author page and cleared when the view is
 * created again, stops call completion from hanging up meanwhile. Progress stored by the call
 * listener is logged once when the screen pauses.
 */
package lover.heart.date.sweet.sweetdate.play

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.hwangjr.rxbus.RxBus
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlin.jvm.internal.Ref
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.author.AuthorFragment
import lover.heart.date.sweet.sweetdate.di.ComponentProvider
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.model.Video
import lover.heart.date.sweet.sweetdate.model.VideoCallListItem
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.Scheduler
import lover.heart.date.sweet.sweetdate.utils.SpUtils
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.log.LogKeys
import lover.heart.date.sweet.sweetdate.utils.log.SensorsLogConst
import lover.heart.date.sweet.sweetdate.view.BorderTransform
import lover.heart.date.sweet.sweetdate.view.NoLoadVideo
import lover.heart.date.sweet.sweetdate.view.SampleCoverVideo
import lover.heart.date.sweet.sweetdate.view.b.BaseFragment
import org.json.JSONObject

class PlayFragment : BaseFragment(), PlayView {

    /**
     * Video mode until readArguments replaces it.
     */
    private var playType = typeVideo
    private var callItem: VideoCallListItem? = null
    private var video: Video? = null
    private var rootView: View? = null
    private var redirecting = false
    /**
     * One builder shared by both play tasks; each run sets its options again before building onto
     * a player view.
     */
    private val videoBuilder = GSYVideoOptionBuilder()
    /**
     * -1 means there is nothing to report; the call progress listener sets it and a successful
     * report resets it.
     */
    private var positionMs = -1
    /**
     * Last progress value from the player, logged divided by 100.
     */
    private var progress = -1
    lateinit var mPresenter: PlayPresenter

    /**
     * Gives the listener and task classes in this package access to private members and constants.
     */
    companion object ArgKeys {

        fun onHangUp(fragment: PlayFragment) {
            fragment.rateAndExit()
        }

        fun openAuthor(fragment: PlayFragment, girlInfo: Girl) {
            fragment.navigateToAuthor(girlInfo)
        }

        fun getVideoBuilder(playFragment: PlayFragment): GSYVideoOptionBuilder {
            return playFragment.videoBuilder
        }

        fun getArgTypeKey(): String {
            return argTypeKey
        }

        fun getArgDataKey(): String {
            return argDataKey
        }

        fun getTypeVideo(): String {
            return typeVideo
        }

        fun getTypePhone(): String {
            return typePhone
        }

        /**
         * Bundle keys and type values that a caller must use when building this fragment's
         * arguments.
         */
        private const val argTypeKey = "param1"
        private const val argDataKey = "param2"
        private const val typeVideo = "type_video"
        private const val typePhone = "type_phone"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The presenter's constructor already registers itself with this view, so this call
        // assigns the same object again.
        setPresenter(PlayPresenterImpl(
            ComponentProvider.playRepository(),
            this
        ))
        // Needs arguments with the type key holding a String; a missing bundle or key makes the
        // cast throw.
        readArguments()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // The inflated view is kept and returned whenever the view is recreated, so coming back
        // from the author page reuses the same hierarchy.
        if (rootView == null) {
            rootView = layoutInflater.inflate(com.dating.videochat.R.layout.fragment_on_phone, viewGroup, false)
        }
        return rootView
    }

    override fun onPause() {
        // Pauses the library's shared player first, then logs progress.
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
        reportProgress()
        super.onPause()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Back from the author page the clip starts again, so its end hangs up again.
        redirecting = false
        // Views are set up before the play task is posted, because the tasks look up player views
        // through the fragment's view.
        updateUi()
        startPlayback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setPresenter(playPresenter: PlayPresenter) {
        mPresenter = playPresenter
    }

    fun getCallItem(): VideoCallListItem? {
        return callItem
    }

    fun isRedirecting(): Boolean {
        return redirecting
    }

    fun setPositionMs(i: Int) {
        positionMs = i
    }

    fun setProgress(i: Int) {
        progress = i
    }

    private fun rateAndExit() {
        // Only the first exit posts the rate prompt; the stored flag blocks every later one.
        if (!SpUtils.getInstances().getBoolean("hasRate", false)) {
            RxBus.get().post("SHOW_RATE", "s")
            SpUtils.getInstances().putBoolean2("hasRate", true, true)
        }
        try {
            // Any exception from navigating up is dropped.
            findNavController().navigateUp()
        } catch (e: Exception) {
        }

    }

    private fun readArguments() {
        val bundle = arguments
        // Unknown types fall to the last branch and read a Video, but neither updateUi nor
        // startPlayback then acts on them.
        playType = bundle?.get(argTypeKey) as String
        if (playType == typeVideo) {
            video = arguments?.get(argDataKey) as Video
        } else if (playType == typePhone) {
            // Tracked on every creation in call mode.
            EventLogger.EventTracker.getInstance().track("calling")
            callItem = arguments?.get(argDataKey) as VideoCallListItem
        } else {
            video = arguments?.get(argDataKey) as Video
        }
    }

    private fun startPlayback() {
        // Holder shared with the play task, which reads the URL only when it runs.
        val playUrl = Ref.ObjectRef<String>()
        playUrl.element = ""
        if (playType == typeVideo) {
            val playUrl2 = video?.originPlayUrl
            // A video without an origin URL shows a toast and nothing is played.
            if (playUrl2 == null) {
                DebugLog.toast("Wrong play url, please try again.")
                return
            }
            playUrl.element = playUrl2
            Scheduler.postDelayed(VideoPlayTask(this, playUrl), 0)
        } else if (playType == typePhone) {
            // A null call item or URL becomes an empty string, and the task is still posted.
            playUrl.element = (callItem?.playUrl ?: "")
            Scheduler.postDelayed(CallPlayTask(this, playUrl), 0)
        }
    }

    private fun reportProgress() {
        // Nothing is logged unless the call progress listener stored a position since the last
        // report; video mode never stores one.
        if (positionMs == -1) {
            return
        }
        val json = JSONObject()
        try {
            json.put("duration_time", positionMs)
            json.put("video_id", callItem?.videoId)
            json.put("author_name", callItem?.girlInfo?.nickname)
        } catch (e: java.lang.Exception) {
            // A failure while adding these fields skips the report and keeps positionMs, so the
            // next pause tries again.
            return
        }
        try {
            // Example: progress 45 is logged as 0.45.
            json.put("progress", progress / 100.toDouble())
            json.put("page_url", "calling")
            EventLogger.EventTracker.getInstance().track(SensorsLogConst.Tasks.PLAYER_NEW, json)
            // Reset only after tracking, so a second pause with no new progress logs nothing.
            positionMs = -1
        } catch (e: java.lang.Exception) {
        }
    }

    private fun navigateToAuthor(girl: Girl) {
        // Set before pausing, so the completion callback does not hang up while the author page is
        // shown.
        redirecting = true
        // Only the call-mode player is paused here.
        view?.findViewById<NoLoadVideo>(R.id.player)?.onVideoPause()
        val logJo = JSONObject()
        try {
            logJo.put(LogKeys.Keys.keyType(), "AVATOR")
            logJo.put(LogKeys.Keys.keyResult(), "REDIRECT")
            logJo.put("page_url", "calling")
            logJo.put("author_name", callItem?.girlInfo?.nickname)
            logJo.put("video_id", callItem?.videoId)
            logJo.put("tag_name", callItem?.videoId)
            EventLogger.EventTracker.getInstance().track(logJo)
        } catch (e6: java.lang.Exception) {
            e6.printStackTrace()
        }
        val bundle = Bundle()
        // The author page receives the Girl, the origin marker 1 and the author id as a string.
        bundle.putSerializable(AuthorFragment.dataKey(), girl)
        bundle.putInt(AuthorFragment.fromKey(), 1)
        bundle.putString(AuthorFragment.authorIdKey(), girl.authorId.toString())
        findNavController().navigate(com.dating.videochat.R.id.action_play_fragment_to_author_fragment, bundle)
    }

    private fun updateUi() {
        // Video mode hides the call group and shows player_2; call mode shows the group and wires
        // the avatar, name, author links and hang-up.
        if (playType == typeVideo) {
            (requireView().findViewById<Group>(R.id.on_phone_group)).visibility = View.GONE
            (requireView().findViewById<SampleCoverVideo>(R.id.player_2)).visibility = View.VISIBLE
        } else if (playType == typePhone) {
            (requireView().findViewById<Group>(R.id.on_phone_group)).visibility = View.VISIBLE
            // Avatar, author links and name are skipped when no call item was passed, but the
            // hang-up button is still wired.
            callItem?.let {
                // The avatar is center-cropped, then passed through BorderTransform, and
                // cross-fades in when loaded.
                Glide.with(requireView().findViewById<ImageView>(R.id.icon))
                    .load(it.girlInfo?.avatar).transition(DrawableTransitionOptions.withCrossFade())
                    .transform(*arrayOf<Transformation<Bitmap>>(CenterCrop(),
                        BorderTransform(App.getInstance(), 1, Color.parseColor("#b79a4e"))))
                    .into(requireView().findViewById<ImageView>(R.id.icon))
                (requireView().findViewById<ImageView>(R.id.click))
                    .setOnClickListener(ButtonClickListener(it, this))
                (requireView().findViewById<ImageView>(R.id.icon))
                    .setOnClickListener(IconClickListener(it, this))
                val nameView = (requireView().findViewById<AppCompatTextView>(R.id.name))
                nameView.setText(it.girlInfo.nickname)
            }
            (requireView().findViewById<RelativeLayout>(R.id.hang_out)).setOnClickListener(HangUpListener(this))
        }
    }
}
