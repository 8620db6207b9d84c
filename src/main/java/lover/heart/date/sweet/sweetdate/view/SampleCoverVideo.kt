/*
 * A video player view that draws a Glide-loaded cover and adjusts the base player's control layout
 * per state. Each show-state hook here calls the base first and then hides the top bar and bottom
 * progress bar; depending on the state and on whether the user has tapped to toggle controls, it
 * also hides the bottom bar and start button. loadCover saves the cover URL and resources so
 * startWindowFullscreen can reload them on the fullscreen copy. The overridden setViewShowState
 * refuses to hide the cover layout, so onSurfaceUpdated hides it by direct assignment.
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

class SampleCoverVideo : StandardGSYVideoPlayer {
    /**
     * Placeholder resource kept from loadCover for the fullscreen reload.
     */
    internal var mDefaultRes: Int = 0
    /**
     * 封面
     */
    var mCoverImage: ImageView? = null
    /**
     * 封面的地址，用于形成全屏时，大小屏幕中过渡时的continue
     */
    var mCoverOriginUrl: String? = null
    private var mErrorRes: Int = 0

    /**
     * Force-unwrapping the Boolean means a null argument throws before the base constructor runs.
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

    fun loadCover(url: String, defaultRes: Int, errorRes: Int) {
        mCoverOriginUrl = url
        mDefaultRes = defaultRes
        mErrorRes = errorRes
        // frame(1000000) requests the frame at one second (the value is in microseconds) when the
        // URL is a video; the cover view must already have been bound by init.
        Glide.with(context.applicationContext).setDefaultRequestOptions(RequestOptions()
            .frame(1000000).centerInside().error(errorRes).placeholder(defaultRes)).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(mCoverImage!!)
        // Because changeUiToNormal forces both thumbnail views visible, the new cover shows right
        // after this call.
        changeUiToNormal()
    }

    override fun getLayoutId(): Int {
        return R.layout.video_layout_cover
    }
    /**
     * Set true by onClickUiToggle and back to false by changeUiToNormal; while true, the playing
     * and buffering hooks leave the bottom bar and start button as the base set them.
     */
    protected var byStartedClick: Boolean = false

    override fun changeUiToNormal() {
        Log.d(TAG, "changeUiToNormal: ")
        super.changeUiToNormal()
        byStartedClick = false
        // Both cover views are forced visible so the idle player shows its cover.
        setViewShowState(mThumbImageView, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
    }


    override fun changeUiToPreparingShow() {
        Log.d(TAG, "changeUiToNormal: ")
        super.changeUiToPreparingShow()
        // The preparing state hides these controls whatever byStartedClick holds.
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
    }

    override fun changeUiToPlayingShow() {
        Log.d(TAG, "changeUiToNormal: ")
        super.changeUiToPlayingShow()
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        Log.d(TAG, "changeUiToNormal: ")
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }


    override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(mBottomProgressBar, View.GONE)
    }

    override fun init(context: Context) {
        super.init(context)
        mCoverImage = findViewById<View>(R.id.thumbImage) as ImageView
        mThumbImageView = mCoverImage
        // Assigns visibility directly, so in states -1, 0 and 7 the cover layout is visible as
        // soon as the views are bound.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    override fun onClickUiToggle() {
        Log.d(TAG, "onClickUiToggle: ")
        // In fullscreen with the screen locked and locking required, a tap only reveals the lock
        // button and byStartedClick stays unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        // Records the tap so that later playing or buffering updates keep whatever controls the
        // base shows.
        byStartedClick = true
        super.onClickUiToggle()
        setViewShowState(mBottomProgressBar, View.GONE)
    }

    override fun showSmallVideo(
            size: Point,
            actionBar: Boolean,
            statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The cast throws ClassCastException if the base hands back a player of another class.
        val sampleCoverVideo = super.showSmallVideo(size, actionBar, statusBar) as SampleCoverVideo
        sampleCoverVideo.mStartButton.visibility = View.GONE
        // The small-window copy keeps its start button hidden and loses its reference to it.
        sampleCoverVideo.mStartButton = null
        return sampleCoverVideo
    }

    override fun startWindowFullscreen(
            context: Context,
            actionBar: Boolean,
            statusBar: Boolean
    ): GSYBaseVideoPlayer {

        val sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar) as SampleCoverVideo
        // Throws if loadCover never ran on this player, since mCoverOriginUrl is still null.
        sampleCoverVideo.loadCover(mCoverOriginUrl!!, mDefaultRes, mErrorRes)
        return sampleCoverVideo
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // Direct assignment is needed here because setViewShowState ignores requests to hide this
        // layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onVideoPause() {
        Log.d(TAG, "onVideoPause: ")
        super.onVideoPause()

    }


    override fun onVideoResume(resumed: Boolean) {
        Log.d(TAG, "onVideoResume: ")
        super.onVideoResume(resumed)
    }

    override fun startAfterPrepared() {
        Log.d(TAG, "changeUiToNormal: ")
        // Cleared before the base starts playback; once it has started, the bottom bar and start
        // button are hidden again and the bottom progress bar removed.
        mPauseBeforePrepared = false
        super.startAfterPrepared()
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)

    }

    companion object {
        private val TAG = "SampleCoverVideo"
    }

    override fun prepareVideo() {
        Log.d("url", "" + mUrl)
        super.prepareVideo()
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Identity check: a hide request for the cover layout returns early, e.g. (layout,
        // INVISIBLE) is dropped while (layout, VISIBLE) passes through.
        if (view === mThumbImageViewLayout && visibility != VISIBLE)
            return
        super.setViewShowState(view, visibility)
    }
}
