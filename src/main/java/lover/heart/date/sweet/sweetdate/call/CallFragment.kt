/*
 * This is the video-call page. It switches between an idle state with a looping Lottie animation
 * and an incoming-call card built from a VideoCallListItem. onCreate creates the presenter, which
 * binds itself back as presenter. onViewCreated restores the last state and then has the presenter
 * load call info and remaining times. updateRemainingTimes decides what a tap on the animation
 * does, and RxBus UPDATE_TASK posts refresh it. Small listener classes reach back into this
 * fragment through its internal fields and presenter.
 */
package lover.heart.date.sweet.sweetdate.call

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dating.videochat.R
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.zyyoona7.popup.EasyPopup
import kotlinx.android.synthetic.main.fragment_call.*
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.author.AuthorFragment
import lover.heart.date.sweet.sweetdate.di.ComponentProvider
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.model.VideoCallListItem
import lover.heart.date.sweet.sweetdate.play.PlayFragment
import lover.heart.date.sweet.sweetdate.utils.DebugLog
import lover.heart.date.sweet.sweetdate.utils.LoadingDialogs
import lover.heart.date.sweet.sweetdate.utils.Scheduler
import lover.heart.date.sweet.sweetdate.utils.SpUtils
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.log.EventLogger
import lover.heart.date.sweet.sweetdate.utils.pref.AppPrefs
import lover.heart.date.sweet.sweetdate.view.BorderTransform
import lover.heart.date.sweet.sweetdate.view.b.BaseViewPagerFragment

class CallFragment : BaseViewPagerFragment(), CallView {

  companion object {
    /**
     * The argument bundle is empty, so no state is passed in at creation.
     */
    fun createInstance(): CallFragment {
      val fragment = CallFragment()
      fragment.arguments = Bundle()
      return fragment
    }
  }

  // Lets listeners in this package open the author page.
  fun navigateToAuthor(callFragment: CallFragment, girl: Girl) {
    // This acts on the fragment passed in rather than on this. AvatarClickListener passes the same
    // fragment it holds.
    callFragment.openAuthorPage(girl)
  }

  /**
   * This is true while a call card is shown. resumeCall uses it, together with callItem, to redraw
   * that card instead of the idle state.
   */
  private var callShown: Boolean = false
  /**
   * It is built on the first showAdRequest and reused afterwards. PopupCloseClickListener
   * dismisses it with !!, which relies on it already existing.
   */
  internal var adPopup: PopupWindow? = null
  private var callItem: VideoCallListItem? = null
  /**
   * showHandGuide sets it, and HandGuideClickListener dismisses it assuming it is non-null.
   */
  internal var handGuidePopup: EasyPopup? = null
  override lateinit var presenter: CallPresenter
  private val pageName2: String = "videocall"
  private val param1Key: String = "param1"
  private val param2Key: String = "param2"
  /**
   * showIncomingCall creates a fresh one each time, and updateRemainingTimes replaces its click
   * listener.
   */
  private var animationView: LottieAnimationView? = null
  /**
   * The dialog is created on the first showLoading and reused after that.
   */
  private var loadingDialog: Dialog? = null

  /**
   * The guide appears only while the stored flag is unset, and the flag is written right after. So
   * the guide shows at most once while that preference persists.
   */
  private fun showHandGuideOnce() {
    if (SpUtils.getInstances()
        .getBoolean(AppPrefs.showCallGuideKey, false)
    ) {
      return
    }

    showHandGuide()

    SpUtils
        .getInstances()
        .putBoolean2(AppPrefs.showCallGuideKey, true, true)
  }

  private fun showHandGuide() {
    handGuidePopup = EasyPopup.create()
        .setContentView(context, R.layout.popu_call_hand_guide)
        .setFocusAndOutsideEnable(true)
        .apply()
    handGuidePopup?.findViewById<View>(R.id.animation_view)
        ?.setOnClickListener(HandGuideClickListener(this))
    // The popup is anchored to animation_layout. The x offset is minus half the layout width plus
    // 20, so a 400 px wide layout gives -400/2+20 = -180.
    handGuidePopup?.showAtAnchorView(animation_layout, 4, 0,
        -animation_layout.width / 2 + 20, 0)
  }

  override fun getPageName(): String {
    return pageName2
  }

  override fun onFirstVisible() {
    super.onFirstVisible()
    // The guide check runs on the page's first visibility, not on view creation.
    showHandGuideOnce()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // CallPresenterImpl's init assigns itself to presenter and clears the shared initialized flag.
    presenter =
        CallPresenterImpl(
            ComponentProvider.callManager(), this
        )
  }

  private var rootView2: View? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The inflated view is kept across onCreateView calls, so a returning page reuses the same
    // views and the state drawn on them.
    if (rootView2 == null) {
      rootView2 = inflater.inflate(R.layout.fragment_call, container, false)
    }
    return rootView2
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // resumeCall runs before the loads. In the idle case this means animationView already exists
    // when loadTimes sets its click listener.
    resumeCall()
    presenter.loadCallInfo()
    presenter.loadTimes()
  }

  public fun resumeCall() {
    if (callShown) {
      // callItem is set wherever callShown becomes true, so it is non-null here.
      showIncomingCallInfo(callItem!!)
    } else {
      showIncomingCall()
    }
  }

  @Subscribe(
      tags = [Tag("UPDATE_TASK")],
      thread = EventThread.MAIN_THREAD
  )
  /**
   * This runs on the main thread for RxBus UPDATE_TASK posts. The string payload is ignored and
   * the count is read fresh from AppDataManager.
   */
  fun updateTimes(ignore: String) {
    updateRemainingTimes(AppDataManager.getInstance().remainingTimes)
  }

  override fun onVisibilityChanged(isVisible: Boolean) {
    super.onVisibilityChanged(isVisible)
    if (isVisible) {
      EventLogger.getInstance()
          .logPageView("video_call")
    }
  }

  /**
   * This shows the call card. It hides start, stops the idle animation and plays calling. The
   * avatar is loaded twice into icon: plainly, then centre-cropped with a border. The second
   * request to the same target replaces the first.
   */
  override fun showIncomingCallInfo(item: VideoCallListItem) {
    callItem = item
    callShown = true
    loading.visibility = View.VISIBLE
    start.visibility = View.GONE
    animationView?.cancelAnimation()
    author.text = "${item.girlInfo?.nickname} is calling in .."
    calling.playAnimation()

    Glide.with(loading)
        .load(item.girlInfo.avatar)
        .into(icon)

    Glide.with(loading)
        .load(item.girlInfo.avatar)
        .transition(DrawableTransitionOptions.withCrossFade())
        .transform(
            CenterCrop(),
            BorderTransform(App.getInstance(), 1, Color.parseColor("#b79a4e"))
        )
        .into(icon)

    // Thumb fills the screen width and keeps the item's aspect ratio in integer math. For example,
    // a screen width of 1080 and an item of 720x1280 give 1080*1280/720 = 1920. An item width of 0
    // throws ArithmeticException.
    thumb.layoutParams.width = AppDataManager.getInstance()
        .screenWidth
    thumb.layoutParams.height =
      AppDataManager.getInstance().screenWidth * item.height / item.width

    Glide.with(loading)
        .load(item.girlInfo.avatar)
        .into(thumb)

    name.text = item.girlInfo.nickname
    // The avatar listener captures this item, so a later showIncomingCallInfo replaces it with the
    // new item.
    icon.setOnClickListener(AvatarClickListener(this, item))
  }

  /**
   * This opens the play screen as a phone-type call with the item serialized into its arguments.
   * After 200 ms, RefreshRunnable resets this page to idle, which clears callShown.
   */
  override fun startCall(item: VideoCallListItem) {
    callItem = item
    val args = Bundle()
    args.putSerializable(PlayFragment.getArgDataKey(), item)
    args.putString(PlayFragment.getArgTypeKey(), PlayFragment.getTypePhone())
    findNavController().navigate(R.id.play_fragment, args)
    Scheduler.postDelayed(RefreshRunnable(this), 200L)
  }

  private fun openAuthorPage(it: Girl) {
    val args = Bundle()
    args.putSerializable(AuthorFragment.dataKey(), it)
    args.putString(AuthorFragment.authorIdKey(), it.authorId.toString())
    findNavController().navigate(R.id.author_fragment, args)
  }

  /**
   * This resets the page to idle: it clears callShown, shows start, loads default images, empties
   * the name and swaps in a new looping animation.
   */
  override fun showIncomingCall() {
    EventLogger.getInstance()
        .logPageView("video_call")
    // Any exception in this block is swallowed, so a failure midway leaves the idle screen partly
    // built.
    try {
      callShown = false
      loading?.visibility = View.GONE
      start?.visibility = View.VISIBLE

      Glide.with(loading)
          .load(R.drawable.default_icon)
          .into(icon)

      Glide.with(loading)
          .load(R.drawable.default_icon)
          .transition(DrawableTransitionOptions.withCrossFade())
          .transform(
              CenterCrop(),
              BorderTransform(App.getInstance(), 1, Color.parseColor("#b79a4e"))
          )
          .into(icon)

      name?.text = ""

      Glide.with(loading)
          .load(R.drawable.default_icon)
          .into(thumb)

      // A new view has no listener from updateRemainingTimes, so the tap goes to IconClickListener
      // until times are updated again.
      animationView = LottieAnimationView(context)
      animationView!!.setAnimation("incoming_call.json")
      // Int.MAX_VALUE repeats keep the animation looping.
      animationView!!.setRepeatCount(Int.MAX_VALUE)
      animation_layout.removeAllViews()
      animation_layout.addView(animationView)
      animationView?.playAnimation()
      animationView?.setOnClickListener(IconClickListener(this))

      calling.cancelAnimation()
    } catch (e: Exception) {
    }
  }

  override fun dismissLoading() {
    loadingDialog?.dismiss()
  }

  /**
   * A null count is treated as 0. With 3 times, a tap goes to StartCallClickListener. With 0 or
   * null, the label becomes the get-coins string and a tap opens the ad prompt.
   */
  override fun updateRemainingTimes(times: Int?) {
    // The cost label is written first and is overwritten in the no-times branch.
    time?.text =
        "cost ${AppDataManager.getInstance().videoCallCost}  coins"

    if ((times ?: 0) > 0) {
      animationView?.setOnClickListener(
          StartCallClickListener(
              this
          )
      )
    } else {
      time?.text = getString(R.string.get_conis)
      animationView?.setOnClickListener(ShowAdClickListener(this))
      DebugLog.log("no times")
    }
  }

  /**
   * After the toast, the page falls back to the idle state.
   */
  override fun showNoDataError() {
    showToast("No data ,please try again")
    showIncomingCall()
  }

  private fun showToast(message: String) {
    DebugLog.toast(message)
  }

  override fun showLoading() {
    if (loadingDialog == null) {
      // context!! throws if this is called while the fragment is detached.
      loadingDialog = LoadingDialogs.createLoadingDialog(context!!, "", true)
    }
    loadingDialog?.show()
  }

  /**
   * The popup is focusable and outside touches do not close it, so its close button is the visible
   * way out.
   */
  override fun showAdRequest() {
    if (adPopup == null) {
      val contentView: View =
          LayoutInflater.from(context).inflate(R.layout.popu_show_ad_request, null)
      val width = LinearLayout.LayoutParams.WRAP_CONTENT
      val height = LinearLayout.LayoutParams.WRAP_CONTENT
      val focusable = true
      val popupWindow = PopupWindow(contentView, width, height, focusable)
      contentView.findViewById<View>(R.id.ok).setOnClickListener(AdOkClickListener(this))
      contentView.findViewById<View>(R.id.close).setOnClickListener(PopupCloseClickListener(this))
      popupWindow.isOutsideTouchable = false
      popupWindow.setOnDismissListener(DismissListener)
      // ColorDrawable(0) gives the popup a transparent background.
      popupWindow.setBackgroundDrawable(ColorDrawable(0))
      adPopup = popupWindow
    }

    // time only supplies the window to attach to. Gravity.CENTER with zero offsets centres the
    // popup in that window.
    adPopup!!.showAtLocation(time, Gravity.CENTER, 0, 0)
  }
}
