/*
 * A video player view that shows a Glide-loaded cover and keeps the playback controls hidden.
 * loadCover records the URL and image resources, draws the cover and resets the UI, and
 * startWindowFullscreen replays those values on the fullscreen copy. Most show-state hooks hide
 * the bottom bar, progress views, start button and top bar without calling the base, while the
 * clear-state hooks defer to the base. The overridden setViewShowState refuses to hide the
 * thumbnail layout, so onSurfaceUpdated hides it by assigning visibility directly.
 */
package lover.heart.date.sweet.sweetdate.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dating.videochat.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class NoLoadVideo : StandardGSYVideoPlayer {
    /**
     * Placeholder resource from the last loadCover, reused when the fullscreen copy reloads the
     * cover.
     */
    internal var mDefaultRes: Int = 0
    /**
     * 封面
     */
    var mCoverImage: ImageView? = null
    var mCoverOriginUrl: String? = null
    /**
     * Error resource from the last loadCover, passed on with mDefaultRes in startWindowFullscreen.
     */
    private var mErrorRes: Int = 0

    /**
     * The Boolean is force-unwrapped, so passing null throws NullPointerException before the base
     * constructor runs.
     */
    constructor(context: Context, b: Boolean?) : super(context, b!!)

    private lateinit var pageName: String
    private lateinit var parameter: String

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    fun setParameter(parameter: String) {
        this.parameter = parameter
    }

    /**
     * mCoverImage must already have been found by init, or the !! below throws.
     */
    fun loadCover(url: String, defaultRes: Int, errorRes: Int) {
        mCoverOriginUrl = url
        mDefaultRes = defaultRes
        mErrorRes = errorRes
        // frame(1000000) asks Glide for the frame at 1,000,000 microseconds (one second) when the
        // URL is a video, and centerInside fits the image without cropping.
        Glide.with(context.applicationContext).setDefaultRequestOptions(RequestOptions()
            .frame(1000000).centerInside().error(errorRes).placeholder(defaultRes)).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(mCoverImage!!)
        // Resets the controls to the hidden idle layout once the cover request is queued.
        changeUiToNormal()
    }

    /**
     * The layout must contain a view with id thumbImage, which init casts to ImageView.
     */
    override fun getLayoutId(): Int {
        return R.layout.no_load_video_layout_cover
    }
    /**
     * While false, changeUiToPlayingShow hides the bottom bar and start button after the base has
     * laid out the playing state; changeUiToNormal resets it to false.
     */
    protected var byStartedClick: Boolean = false

    /**
     * Only the listed views change here; the base layout for this state is not applied.
     */
    override fun changeUiToError() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
    }

    override fun changeUiToNormal() {
        Log.d(TAG, "changeUiToNormal: ")
        byStartedClick = false
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mTopContainer, View.GONE)
        // mStartButton ends up GONE, because this call overrides the INVISIBLE set a few lines
        // above.
        setViewShowState(mStartButton, View.GONE)
    }


    override fun changeUiToPreparingShow() {
        Log.d(TAG, "changeUiToNormal: ")
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
    }

    override fun changeUiToPlayingShow() {
        Log.d(TAG, "changeUiToNormal: ")
        // Unlike the sibling show hooks, this one lets the base lay out the playing state first
        // and then trims it.
        super.changeUiToPlayingShow()
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        Log.d(TAG, "changeUiToNormal: ")
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
    }

    override fun changeUiToPauseShow() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mStartButton, View.GONE)
    }

    override fun changeUiToCompleteShow() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        // After the base hides its widgets, the bottom progress bar is also forced GONE.
        setViewShowState(mBottomProgressBar, View.GONE)
    }

    override fun init(context: Context) {
        super.init(context)
        mCoverImage = findViewById<View>(R.id.thumbImage) as ImageView
        mThumbImageView = mCoverImage
        // Assigns visibility directly, so in states -1, 0 and 7 the cover layout is made visible
        // right after the views are bound.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    override fun onClickUiToggle() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mStartButton, View.GONE)
    }

    override fun showSmallVideo(
            size: Point,
            actionBar: Boolean,
            statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The cast throws ClassCastException if the base returns a player of another class.
        val player = super.showSmallVideo(size, actionBar, statusBar) as NoLoadVideo

        // Hides the start button on the small-window copy and then clears that copy's reference to
        // it.
        player.mStartButton.visibility = View.GONE
        player.mStartButton = null
        return player
    }

    override fun startWindowFullscreen(
            context: Context,
            actionBar: Boolean,
            statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as NoLoadVideo
        // loadCover must have run on this player first, or mCoverOriginUrl!! throws; reloading
        // gives the fullscreen copy the same cover and resources.
        player.loadCover(mCoverOriginUrl!!, mDefaultRes, mErrorRes)
        return player
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // The direct assignment bypasses setViewShowState, which would drop a request to hide this
        // layout, so the cover disappears once a surface update arrives.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onVideoPause() {
        // Only logs; the base pause handling is not called here.
        Log.d(TAG, "onVideoPause: ")

    }


    override fun onVideoResume(resumed: Boolean) {
        Log.d(TAG, "onVideoResume: ")
        super.onVideoResume(resumed)
    }

    override fun startAfterPrepared() {
        Log.d(TAG, "changeUiToNormal: ")
        // Cleared before the base starts playback; afterwards the bottom bar and start button are
        // hidden and the bottom progress bar is removed.
        mPauseBeforePrepared = false
        super.startAfterPrepared()
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)

    }

    companion object {
        private val TAG = "NOLoadVideo"
    }

    override fun prepareVideo() {
        Log.d("url", "" + mUrl)
        super.prepareVideo()
    }

    /**
     * Requests to hide or remove mThumbImageViewLayout are dropped, e.g. (layout, GONE) returns
     * early while (layout, VISIBLE) goes through; == falls back to View.equals, which View does
     * not override, so this is an identity check.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }
}
