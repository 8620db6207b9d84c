package lover.heart.date.sweet.sweetdate.hunt

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dating.videochat.R
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import lover.heart.date.sweet.sweetdate.author.AuthorFragment
import lover.heart.date.sweet.sweetdate.di.ComponentProvider
import lover.heart.date.sweet.sweetdate.model.Girl
import lover.heart.date.sweet.sweetdate.utils.AppDataManager
import lover.heart.date.sweet.sweetdate.utils.LoadingDialogs
import lover.heart.date.sweet.sweetdate.view.adapter.GirlAdapter
import lover.heart.date.sweet.sweetdate.view.b.BaseViewPagerFragment

/**
 * Hunt page, the first tab of home: a batch of four girls in two columns, the coin count, a
 * change-batch button and a watch-ad button. The inflated view is kept, so a return from the
 * author page shows the same batch.
 */
class HuntFragment : BaseViewPagerFragment(), HuntView<HuntPresenter>,
    GirlAdapter.OnGirlClickListener {

    companion object {
        /**
         * Arguments start as an empty bundle; nothing reads keys from it here.
         */
        fun newInstance(): HuntFragment {
            val fragment = HuntFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Set by HuntPresenter2 through setPresenter while it is built in onCreate.
     */
    lateinit var presenter: HuntPresenter
        private set
    private val girls = ArrayList<Girl>()
    private var rootView2: View? = null
    private var timesView: TextView? = null
    private var changeButton: View? = null
    private var adapter: GirlAdapter? = null
    private var loadingDialog: Dialog? = null

    override fun getPageName(): String {
        return "hunt"
    }

    override fun setPresenter(presenter: HuntPresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself through setPresenter.
        HuntPresenter2(ComponentProvider.huntRepository(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView2 == null) {
            rootView2 = inflater.inflate(R.layout.fragment_hunt, container, false)
            bindViews(rootView2!!)
        }
        return rootView2
    }

    /**
     * Views are bound on inflation, because onFirstVisible can run inside super.onViewCreated.
     */
    private fun bindViews(view: View) {
        timesView = view.findViewById(R.id.total)
        adapter = GirlAdapter(girls, this)
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = adapter
        changeButton = view.findViewById(R.id.change_btn)
        setupChangeButton()
        view.findViewById<View>(R.id.jump_ad).setOnClickListener { presenter.showAd(it.context) }
    }

    /**
     * The first display loads a batch (loadTimes) and shows the coins (loadGirls).
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.loadTimes()
        presenter.loadGirls()
    }

    /**
     * RxBus "UPDATE_TASK" handler on the main thread. The payload is ignored and the count is
     * re-read.
     */
    @Subscribe(
        tags = [Tag("UPDATE_TASK")],
        thread = EventThread.MAIN_THREAD
    )
    fun updateTimes(ignore: String) {
        showTimes(AppDataManager.getInstance().remainingTimes)
    }

    override fun showTimes(times: Int) {
        timesView?.text = "$times"
    }

    override fun showGirls(girls: List<Girl>) {
        this.girls.clear()
        this.girls.addAll(girls)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Binds the change button to the next batch; called on inflation and again after a failed
     * load.
     */
    override fun setupChangeButton() {
        changeButton?.setOnClickListener(RefreshClickListener(this))
    }

    override fun showLoading() {
        // The dialog is created once and reused.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.createLoadingDialog(requireContext(), "", true)
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun openAuthor(girl: Girl) {
        val args = Bundle()
        args.putSerializable(AuthorFragment.dataKey(), girl)
        findNavController().navigate(R.id.author_fragment, args)
    }

    override fun onGirlClick(girl: Girl?) {
        presenter.selectGirl(girl!!)
    }
}
