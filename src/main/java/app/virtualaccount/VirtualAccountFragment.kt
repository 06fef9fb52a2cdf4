/*
 * Shows a paged list of virtual account transactions: the view model fetches pages by page count,
 * and observers hand each result to the adapter. onViewCreated wires the toolbar, adapter, app bar
 * fade, observers and listeners, then requests the first page. The observers copy loading and
 * next-page state into isLoading and hasMore, which decide whether reaching the list bottom
 * requests the next page. Pulling either refresh layout resets the page count to zero and reloads.
 * Tapping a transaction opens a detail screen for its id.
 */
package app.virtualaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import di.fragmentComponent
import app.listeners.RefreshListener
import logging.Logger
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.features.virtualaccount.activity.VirtualAccountDetailActivity
import th.`in`.robinhood.R
import th.`in`.robinhood.virtualaccount.R as VirtualAccountR
import app.transactions.list.TransactionListAdapter
import utils.booleanOrFalse
import utils.ifTrueGet
import utils.isScrolledToBottom
import utils.isZeroInt
import app.virtualaccount.ui2.FragmentVirtualAccountBinding
import virtualaccountdi.VirtualAccountComponent
import virtualaccount2.VirtualAccountViewModel2 as VirtualAccountViewModel
import javax.inject.Inject
import kotlin.math.abs

class VirtualAccountFragment : BaseFragment(), RefreshListener {

    private lateinit var binding: FragmentVirtualAccountBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Set only from the latest result's hasNextPage and cleared on refresh; together with
     * isLoading it keeps the scroll listener from requesting a page while one is in flight or when
     * none remain.
     */
    private var hasMore = false
    private var isLoading = false

    /**
     * Requests the page at the current loadCount without changing it, unlike loadNextPage, which
     * increments first; used for the initial load and for refresh after loadCount is reset to
     * zero.
     */
    private fun loadPage() {
        viewModel.fetchPage(viewModel.loadCount)
    }

    /**
     * The lazy block reads factory, so injection must have happened before the view model is first
     * touched.
     */
    private val viewModel: VirtualAccountViewModel by lazy {
        ViewModelProvider(this, factory)[VirtualAccountViewModel::class.java]
    }

    private val adapter: TransactionListAdapter by lazy {
        TransactionListAdapter(callbackClicked = ::transactionClicked)
    }

    private fun bindListeners() {
        binding.toolbarBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.listHeader.refreshLayout.setOnRefreshListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    private fun bindToolbar() {
        binding.toolbarBinding.apply {
            normalTitleText.text = getString(VirtualAccountR.string.virtual_account_title)
            toolbar.setNavigationIcon(R.drawable.ic_common_arrow_left_gray)
        }
    }

    private fun bindAdapter() {
        binding.recyclerView.adapter = adapter
    }

    private fun bindAppBarOffset() {
        binding.apply {
            appBarBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                val alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                headerBinding.headerContainer.alpha = alpha
                swipeRefresh.setEnable(alpha < 1)
            }
        }
    }

    private fun attachScrollListener() {
        runCatching {
            binding.recyclerView.apply {
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int,
                        ) {
                            super.onScrolled(recyclerView, dx, dy)
                            try {
                                // Skips callbacks that report no movement, so only an actual
                                // scroll can trigger paging.
                                if (dx.isZeroInt() && dy.isZeroInt()) return

                                if (this@apply.isScrolledToBottom) {
                                    if (hasMore && !isLoading) {
                                        loadNextPage()
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.logException(e)
                            }
                        }
                    },
                )
            }
        }.onFailure { Logger.logException(it) }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            isLoading = it
            // Only the end of loading is acted on, hiding the loading indicator and stopping the
            // header refresh animation.
            if (!it) {
                hideLoading()
                binding.listHeader.refreshLayout.finishRefresh()
            }
        }
        viewModel.dataLiveData.observe(viewLifecycleOwner) {
            val hasNextPage = it?.paginationDisplay?.hasNextPage
            // A null page or missing pagination counts as no further pages, which stops
            // bottom-of-list paging.
            hasMore = hasNextPage.booleanOrFalse
            adapter.submitTransactions(it.transactionDisplayList, hasNextPage)
        }
        viewModel.errorDialog.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A false error value ends the swipe refresh animation; true leaves it running.
            if (!it) {
                binding.swipeRefresh.finishRefresh()
            }
        }
    }

    private fun transactionClicked(transactionId: String) {
        activity?.startActivity(
            VirtualAccountDetailActivity.createIntent(requireContext(), transactionId),
        )
    }

    /**
     * Advances loadCount before fetching, so each bottom-of-list trigger asks for the next page
     * number; the adapter receiver is not otherwise used.
     */
    private fun loadNextPage() =
        adapter.run {
            viewModel.loadCount++
            viewModel.fetchPage(viewModel.loadCount)
        }

    override fun destroyPresenter() {
        // no-op
    }

    override fun inject() {
        VirtualAccountComponent
            .builder()
            .dependencies(fragmentComponent(fragment = this))
            .build()
            .injectVirtualAccountFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentVirtualAccountBinding
                .inflate(inflater, container, false)
                .also { binding ->
                    binding.setViewModel(viewModel)
                    // Lets the data-bound views follow the view lifecycle rather than the
                    // fragment's.
                    binding.lifecycleOwner = viewLifecycleOwner
                }
        return binding.root
    }

    override fun onRefreshComplete() {
        // no-op
    }

    /**
     * Shared by both refresh layouts: paging state is reset first, then each layout that reports
     * it is refreshing triggers a reload, so two refreshing layouts would issue two requests.
     */
    override fun onRefreshing() {
        hasMore = false
        viewModel.loadCount = 0
        with(binding.listHeader.refreshLayout) {
            setDescription(getString(R.string.common_loading))
            ifTrueGet(isRefreshing()) {
                loadPage()
            }
        }
        with(binding.swipeRefresh) {
            setDescription(getString(R.string.common_loading))
            ifTrueGet(isRefreshing()) {
                loadPage()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        bindToolbar()
        bindAdapter()
        bindAppBarOffset()
        // Observers are registered before the first load so its loading state and data reach this
        // view.
        observeViewModel()
        bindListeners()
        loadPage()
        // Attached after the first request, so scroll paging only builds on an initial load
        // already underway.
        attachScrollListener()
    }

    companion object {

        fun create(): VirtualAccountFragment = VirtualAccountFragment()
    }
}
