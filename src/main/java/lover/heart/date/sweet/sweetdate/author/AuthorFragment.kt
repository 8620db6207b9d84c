/*
 * Shows an author's profile and a three-column grid of their videos. onCreate creates an
 * AuthorPresenter2 with the video repository and reads the Girl and the source value from the
 * arguments. onViewCreated binds the header and grid and asks the presenter to load the page.
 * Results come back through the view methods showGirl, showVideos and showVideo. The root view is
 * inflated once and reused after the view is destroyed, and needsReload marks that return so data
 * is fetched again only when no videos were kept.
 */
package lover.heart.date.sweet.sweetdate.author

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dating.videochat.R
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.di.ComponentProvider
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.model.Video
import lover.heart.date.sweet.sweetdate.play.PlayFragment
import lover.heart.date.sweet.sweetdate.utils.LoadingDialogs
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.view.BorderTransform
import lover.heart.date.sweet.sweetdate.view.adapter.VideoAdapter
import lover.heart.date.sweet.sweetdate.view.b.BaseFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class AuthorFragment : BaseFragment(), AuthorView {
    companion object {
        /**
         * Argument keys. Callers build the fragment's bundle using dataKey, fromKey and
         * authorIdKey.
         */
        private val argData = "arg_data"
        private val argFrom = "arg_from"
        private val argAuthorId = "arg_author_id"
        fun dataKey(): kotlin.String {
            return argData
        }

        fun fromKey(): kotlin.String {
            return argFrom
        }

        fun authorIdKey(): kotlin.String {
            return argAuthorId
        }

        /**
         * Public route from outside the class to the private showRequestPopup.
         */
        fun showPopup(fragment: AuthorFragment, count: Int) {
            fragment.showRequestPopup(count)
        }
    }

    /**
     * Built on the first showRequestPopup call and reused afterwards. The unlock listener
     * therefore keeps the count from that first call.
     */
    var popupWindow: PopupWindow? = null
        private set
    /**
     * Shows the popup centered, anchored to the video list.
     */
    private fun showRequestPopup(count: Int) {
        if (popupWindow == null) {
            val vipPopup = LayoutInflater.from(context).inflate(R.layout.popu_show_ad_request_author, null)
            popupWindow = PopupWindow(vipPopup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            vipPopup.findViewById<View>(R.id.ok).setOnClickListener(PopupUnlockClickListener(this, count))
            vipPopup.findViewById<View>(R.id.close).setOnClickListener(PopupDismissClickListener(this))
            // Touches outside the popup do not dismiss it.
            popupWindow?.isOutsideTouchable = false
            popupWindow?.setOnDismissListener(EmptyDismissListener)
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow?.showAtLocation(
            view?.findViewById<RecyclerView>(R.id.list),
            Gravity.CENTER,
            0,
            0
        )
    }

    /**
     * Copies the Girl into the presenter and the source into from, each only when that argument is
     * present. An absent source leaves from at 0, and an absent Girl leaves the presenter's girl
     * untouched.
     */
    private fun readArguments() {
        if (arguments != null && arguments!![argData] != null) {
            // Expects arg_data to hold a Girl and arg_from an Int; any other type throws
            // ClassCastException.
            presenter.girl = arguments!![argData] as Girl
        }
        if (arguments != null && arguments!![argFrom] != null) {
            from = arguments!![argFrom] as Int
        }
    }


    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Set through accept in onCreate. Any use before that throws.
     */
    override lateinit var presenter: AuthorPresenter
    private var from: Int = 0

    /**
     * Inflated once and kept when the view is destroyed, so onCreateView returns the same view
     * tree when the fragment comes back from the back stack.
     */
    private var rootView: View? = null
    /**
     * Stops bindViews from stacking another spacing decoration on the reused list each time it
     * runs.
     */
    private var decorationAdded = false

    /**
     * False on the first view creation. onDestroyView sets it to true so the next onViewCreated
     * knows this is a return to an existing instance.
     */
    private var needsReload = false

    /**
     * Passed to the VideoAdapter created in bindViews. Its size decides whether a returning view
     * reloads.
     */
    private val videos = arrayListOf<Video>()
    private var loadingDialog: Dialog? = null

    private val param1: String = "param1"
    private val param2: String = "param2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needsReload = false
        // Must come before readArguments, which sets presenter.girl.
        accept(AuthorPresenter2(ComponentProvider.videoRepository(), this))
        readArguments()
        EventLogger.getInstance().logPageView("detail")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_author, container, false)
        }
        return rootView
    }

    override fun onDestroyView() {
        needsReload = true
        super.onDestroyView()
    }

    /**
     * On a first visit needsReload is false, so the page loads by the girl's authorId. After
     * coming back from the play screen needsReload is true: if videos still has items nothing is
     * requested, and if it is empty refreshVideos runs before loadPage. With no girl, nothing is
     * requested at all.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        if (!needsReload) {
            val girl = presenter.girl
            if (girl != null) {
                presenter.loadPage(girl!!.authorId)
            }
        } else if (videos.size == 0) {
            val girl = presenter.girl
            if (girl != null) {
                presenter.refreshVideos()
                presenter.loadPage(girl!!.authorId)
            }
        }

    }

    /**
     * Wires the back button, fills the header from presenter.girl and sets up the grid. The
     * adapter line applies !! to presenter.girl, so binding throws when no Girl came in the
     * arguments.
     */
    fun bindViews() {
        val rootView = rootView
        rootView!!.findViewById<ImageView>(R.id.back).setOnClickListener(
              NavigateClickListener(this)
        )
        var girl = presenter.girl
        if (girl != null) {
            Glide
                .with(rootView!!.findViewById<ImageView>(R.id.icon))
                .load(girl.avatar)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(
                    CenterCrop(),
                    BorderTransform(
                        App.getInstance(),
                        1,
                        Color.parseColor("#b79a4e")
                    )
                )
                .into(rootView!!.findViewById<ImageView>(R.id.icon))
            // Any status other than exactly "online" shows the offline indicator.
            if (girl.status == "online") {
                rootView!!.findViewById<ImageView>(R.id.status)
                    .setImageResource(R.drawable.online_status)
            } else {
                rootView!!.findViewById<ImageView>(R.id.status)
                    .setImageResource(R.drawable.offline_status)
            }
            rootView!!.findViewById<AppCompatTextView>(R.id.name).text = girl.nickname
            // An activeTime of 0 or 1 gives the fixed text. For example, 5 gives "Active 5 minutes
            // ago".
            if (girl.activeTime == 0 || girl.activeTime == 1) {
                rootView!!.findViewById<AppCompatTextView>(R.id.desc).text = "Active a minutes ago"
            } else {
                rootView!!.findViewById<AppCompatTextView>(R.id.desc).text =
                    "Active " + girl.activeTime + " minutes ago"
            }
            // The thumbnail loads the same avatar without the crop and border transforms.
            Glide
                .with(rootView!!.findViewById<ImageView>(R.id.icon))
                .load(girl.avatar)
                .into(rootView!!.findViewById<ImageView>(R.id.thumb))

            rootView!!.findViewById<AppCompatTextView>(R.id.message)
                .setOnClickListener(MessageClickListener(this))
        }
        // A new adapter and a three-column vertical grid manager are set each time the view binds.
        rootView!!.findViewById<RecyclerView>(R.id.list).adapter = VideoAdapter(videos, presenter.girl!!,
            VideoCardListener(this)
        )
        rootView!!.findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(
            context,
            3,
            RecyclerView.VERTICAL,
            false
        )
        // Spacing is 5 dp converted to pixels for a three-column grid. It is added once per
        // fragment instance because the list view is reused.
        if (!decorationAdded) {
            decorationAdded = true
            rootView!!.findViewById<RecyclerView>(R.id.list)
                .addItemDecoration(
                    AutoSizeUtils.dp2px(
                        App.getInstance(),
                        5f
                    ).toInt().let {
                        LoadingDialogs.SpaceItemDecoration(
                            it,
                            3
                        )
                    }
                )
        }
    }

    /**
     * Replaces the girl on the current adapter. Nothing happens when the fragment has no view.
     */
    override fun showGirl(girl: Girl) {
        val list = view?.findViewById<RecyclerView>(R.id.list)
        if (list != null) (list.adapter as VideoAdapter).girl =
            girl

    }

    /**
     * Opens the play fragment through the navigation graph, passing the video and the video type.
     */
    override fun showVideo(video: Video) {
        val bundle = Bundle()
        bundle.putSerializable(PlayFragment.getArgDataKey(), video)
        bundle.putString(PlayFragment.getArgTypeKey(), PlayFragment.getTypeVideo())
        findNavController().navigate(R.id.play_fragment, bundle)
    }


    override fun accept(t: AuthorPresenter) {
        presenter = t
    }

    /**
     * Creates the loading dialog on first use and reuses it after that. It needs an attached
     * context, since context!! throws otherwise.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.createLoadingDialog(context!!, "", true)
        }
        loadingDialog?.show()
    }

    override fun onDataEmpty() {
    }

    /**
     * Appends the videos to the current adapter. When the view is gone, the results are dropped.
     */
    override fun showVideos(videos: ArrayList<Video>) {
        val list = view?.findViewById<RecyclerView>(R.id.list)
        if (list != null) (list.adapter as VideoAdapter).addVideos(
            videos
        )
    }
}
