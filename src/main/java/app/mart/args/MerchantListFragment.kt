/*
 * Shows a merchant's header, description, image and a paged list of shops, all fed by a view model
 * scoped to the activity. Injection must supply the factory before onViewCreated, which binds the
 * view model, builds the list adapter and scroll listener, and then starts four LiveData
 * observers. Each merchant result refills the adapter, records the service type and binds the
 * header fields. Scrolling the outer scroll view to its exact bottom asks for the next page, and a
 * tapped shop opens a screen chosen by the recorded service type.
 */
package app.mart.args

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.SelectionListener
import app.common.enums.BannerType
import app.common.enums.Language
import app.common.enums.ShopListSource
import app.common.enums.UserType
import app.components.IntentFactory
import injection.fragmentComponent
import app.mart.binding.MerchantListBinding
import app.pridenor.MartShopNavigator
import app.providers.core.MartComponentImpl
import app.shop.list.ShopListAdapter
import util.setGone
import util.setVisible
import com.linecorp.lich.component.lazyComponent
import merchant.list.MerchantListDetailDisplay
import merchant.list.ShopDetailsDisplay
import mart.landing.MerchantListViewModel
import javax.inject.Inject
import th.co.selrira.common.base.BaseFragment
import ui.ImageLoadCallback
import res.ids.loadImageWithCallback

class MerchantListFragment : BaseFragment(), SelectionListener, ImageLoadCallback {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var binding: MerchantListBinding? = null

    private var adapter: ShopListAdapter? = null

    /**
     * Keyed to the activity, so other fragments of the same activity get the same instance; first
     * access must come after inject() has set the factory.
     */
    private val viewModel: MerchantListViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[MerchantListViewModel::class.java]
    }

    private val appFacade by lazyComponent(IntentFactory)
    private val martFacade by lazyComponent(MartShopNavigator)

    /**
     * Service type from the latest result; while it is empty, onSelected opens nothing.
     */
    private var currentType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MerchantListBinding.inflate(inflater, container, false)
        // Tying bound LiveData to the view lifecycle stops binding updates once the view is
        // destroyed.
        b.lifecycleOwner = viewLifecycleOwner
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.setViewModel(viewModel)
        setupRecyclerView()
        observeViewModel()
    }

    override fun inject() {
        MartComponentImpl.builder()
            .coreComponent(fragmentComponent())
            .build()
            .injectMartHome(this)
    }

    // region binding helper
    /** Typed non-null accessor for the [MerchantListBinding]. Only valid after [onCreateView] / before [onDestroyView]. */
    private val b: MerchantListBinding get() = binding!!
    // endregion

    // region observeViewModel split
    private fun observeViewModel() {
        observeLoadingState()
        observeLoadingState2()
        observeErrorDialog()
        observeResults()
    }

    private fun observeLoadingState() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
    }

    private fun observeLoadingState2() {
        viewModel.loadingState2LiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) adapter?.showLoader() else adapter?.hideLoader()
        }
    }

    private fun observeErrorDialog() {
        viewModel.errorDialog.observe(viewLifecycleOwner) { errorDialog ->
            navigateBackWhenError(errorDialog)
        }
    }

    private fun observeResults() {
        // Each emission replaces the list, then stores the service type (empty when null) before
        // binding the header, image and text fields.
        viewModel.results2.observe(viewLifecycleOwner) { merchant ->
            updateItems(merchant.shopDetails)
            setCurrentType(merchant.service ?: "")
            bindMerchantInfo(merchant)
        }
    }
    // endregion

    // region helper functions
    private fun bindMerchantInfo(merchant: MerchantListDetailDisplay) {
        val description = merchant.description
        b.tvMerchantListHeader.run {
            // A null or empty description hides the header view; otherwise it is shown with that
            // text.
            if (description.isNullOrEmpty()) setGone() else {
                setVisible()
                text = description
            }
        }
        // An English language setting picks headerEn; every other language falls back to headerTh.
        b.tvMerchantListDescription.text = when (currentLanguage) {
            Language.EN.name -> merchant.headerEn
            else             -> merchant.headerTh
        }
        b.ivMerchantImage.loadImageWithCallback(merchant.imageUrl, this)
    }

    private fun updateItems(shopDetails: List<ShopDetailsDisplay>?) {
        adapter?.submitShopDetails(shopDetails)
    }

    private fun setCurrentType(value: String) {
        currentType = value
    }

    /** Falls back to 0 when the id is not a number. */
    private fun parseId(value: String): Long = try {
        value.toLong()
    } catch (e: Exception) {
        0L
    }
    // endregion

    // region ui update
    private fun setupRecyclerView() {
        adapter = ShopListAdapter(this)
        b.rvMerchantList.run {
            layoutManager = LinearLayoutManager(this@MerchantListFragment.context)
            adapter = this@MerchantListFragment.adapter
        }

        setupScrollListener()
    }

    private fun setupScrollListener() {
        // The list does not scroll on its own inside the outer scroll view, so paging watches the
        // scroll view's position rather than the list's.
        b.rvMerchantList.isNestedScrollingEnabled = false
        val listener = ViewTreeObserver.OnScrollChangedListener {
            loadMoreIfAtBottom(this)
        }
        b.scrollView.viewTreeObserver?.addOnScrollChangedListener(listener)
        // On attach the listener is removed before being added, so a view that attaches more than
        // once still holds a single registration; detach removes it.
        b.scrollView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(listener)
                v.viewTreeObserver.addOnScrollChangedListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(listener)
            }
        })
    }

    private fun loadMoreIfAtBottom(fragment: MerchantListFragment) = with(fragment) {
        // The scroll view's last child is its content; diff is the gap between the content's
        // bottom and the visible bottom. With content bottom 2000, height 800 and scrollY 1200,
        // diff is 0; with scrollY 1150 it is 50 and nothing loads.
        val view = b.scrollView.getChildAt(b.scrollView.childCount - 1)
        val diff = view.bottom - (b.scrollView.height + b.scrollView.scrollY)
        // Loads only at the exact bottom while more pages exist and no fetch is running, so
        // repeated scroll events do not request the same page twice.
        if (diff == 0 && viewModel.hasMore && !viewModel.fetchInProgress2.get()) {
            viewModel.loadNextPage()
        }
    }

    /** Update UI when onLoadFailed. */
    override fun onLoadFailed() {
        // The image view is hidden before the base class handles the failure.
        b.ivMerchantImage.setGone()
        super.onLoadFailed()
    }
    // endregion

    override fun onResourceReady() {
        super.onResourceReady()
    }

    override fun destroyPresenter() {
        // no-op
    }

    override fun onSelected(id: String) {
        // FOOD opens a detail screen with the main-landing source, and MART opens the mart shop
        // landing screen. Any other type, including an empty one, ignores the tap.
        when (currentType) {
            BannerType.FOOD.name ->
                startActivity(appFacade.createDetailIntent(parseId(id), ShopListSource.MAIN_LANDING.name, UserType.NORMAL.name))
            BannerType.MART.name ->
                startActivity(martFacade.createIntentMartShopLandingFragment(UserType.NORMAL.name, parseId(id)))
        }
    }

    companion object FACTORY {
        /**
         * Puts the merchant list id into the fragment arguments under a fixed key; Android keeps
         * these arguments when it recreates the fragment.
         */
        fun newInstance(merchantListId: String): MerchantListFragment =
            MerchantListFragment().apply {
                arguments = Bundle().apply {
                    putString("MERCHANT_LIST_ID_EXTRA", merchantListId)
                }
            }
    }
}
