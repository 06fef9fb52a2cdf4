/*
 * Shows a coin wallet screen whose paged transaction history comes from
 * TransactionHistoryViewModel, with pull-to-refresh and paging triggered by scrolling.
 * onViewCreated sets up the toolbar, list, app bar fade and LiveData observers, then loads the
 * page stored in viewModel.pendingRequests. Scrolling to the bottom raises that counter and loads
 * the next page, and a refresh sets it back to 0. The isLoading and canLoadMore flags are updated
 * by the observers and decide whether another page may be requested. When location permission is
 * granted, the last known location goes into locationCoordinates and is later sent, rounded, in an
 * analytics event with the coin balance.
 */
package app.coin.landing

import analytics.AppFlyerEvent
import analytics.AppFlyerKeyValueParam
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.telephony.CellLocation
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.amount.domain.CoinBalanceDisplay
import app.coin.binding.FragmentMyCoinWalletBinding
import app.delivery.point.LocationDisplay
import app.di3.fragmentComponent
import app.intent6.ActivityIntentProvider
import app.listeners.RefreshListener
import app.logging.Logger2
import app.util3.booleanOrFalse
import numberformat.formatDecimal
import app.util3.formatTwoDecimals
import app.util3.ifTrueGet
import app.util3.isScrolledToBottom
import app.util3.isZeroInt
import app.wallet.di.CoinWalletComponent
import com.google.android.material.appbar.AppBarLayout
import com.linecorp.lich.component.c_2
import com.google.android.gms.location.FusedLocationProviderClient
import javax.inject.Inject
import kotlin.math.abs
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.R
import th.`in`.robinhood.coin.R as CoinR
import transactions.TransactionListAdapter
import coin.TransactionHistoryViewModel

class CoinLandingFragment : BaseFragment(), RefreshListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var fusedLocationClient: FusedLocationProviderClient

    private val coinFacade: ActivityIntentProvider by c_2.b(this, ActivityIntentProvider.component)

    private lateinit var binding: FragmentMyCoinWalletBinding
    /**
     * Follows viewModel.loadingState; while it is true the scroll listener won't request another
     * page, so the same page isn't fetched twice.
     */
    private var isLoading = false
    /**
     * Comes from the latest page's hasNextPage, or false when pagination is missing, and is
     * cleared on refresh, so paging stops after the last page.
     */
    private var canLoadMore = false
    /**
     * Starts as a default LocationDisplay and is filled in later by the requestLocation callback;
     * an event sent before that callback runs uses the default values.
     */
    private var locationCoordinates = LocationDisplay()


    /**
     * Lazy, so factory, which inject() sets, is only read on first use; using it before injection
     * throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory)[TransactionHistoryViewModel::class.java]
    }

    private val adapter by lazy { TransactionListAdapter(::transactionClicked) }

    /**
     * Loads the page at the current counter without changing it; after onRefreshing sets the
     * counter to 0, this fetches the first page again.
     */
    private fun loadCurrentPage() {
        viewModel.loadHistory(viewModel.pendingRequests)
    }

    private fun loadNextPage() {
        // Makes sure the adapter is created before the next page arrives
        adapter
        // For example, with pendingRequests at 2 the counter becomes 3 and page 3 is requested.
        viewModel.pendingRequests = viewModel.pendingRequests + 1
        viewModel.loadHistory(viewModel.pendingRequests)
    }

    private fun bindListeners() {
        binding.toolbarNormal.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Both refresh layouts call onRefreshing, which checks each layout's isRefreshing so only
        // the active one starts a load.
        binding.emptyState.pullToRefresh.setOnRefreshListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // A grant of either fine or coarse location is enough to read the last location; otherwise
        // only fine location is requested, with request code 1.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // The task can give a null location when none is cached; then the coordinates keep
            // their earlier values.
            fusedLocationClient.lastLocation?.addOnSuccessListener(requireActivity()) { loc ->
                if (loc != null) {
                    locationCoordinates.latitude = loc.latitude.toFloat()
                    locationCoordinates.longitude = loc.longitude.toFloat()
                } else {
                    // runCatching swallows any exception from the cell location call, so the
                    // success listener doesn't throw.
                    runCatching {
                        CellLocation.requestLocationUpdate()
                    }
                }
            }
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbarNormal.apply {
            titleView.text = getString(CoinR.string.coin_title)
            toolbar.setNavigationIcon(R.drawable.ic_common_arrow_left_gray)
        }
    }

    private fun sendCoinLandingEvent(coinBalance: CoinBalanceDisplay) {
        // Both coordinates are formatted with formatDecimal(1, true) and the balance with
        // formatTwoDecimals, so every parameter is sent as a string.
        sendAppsFlyerEventAndParam(
            AppFlyerEvent("af_coin_landing"),
            AppFlyerKeyValueParam("af_home_location_latitude", locationCoordinates.latitude.formatDecimal(1, true)),
            AppFlyerKeyValueParam("af_home_location_longitude", locationCoordinates.longitude.formatDecimal(1, true)),
            AppFlyerKeyValueParam("af_coin_balance", coinBalance.balance.formatTwoDecimals())
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply { this.adapter = this@CoinLandingFragment.adapter }
    }

    private fun setupAppBarListener() {
        binding.appBar.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScroll = appBarLayout.totalScrollRange
            // The ratio is 0 when the app bar is fully expanded and 1 when it is collapsed; an
            // offset of -150 with a scroll range of 300 gives 0.5. The title fades in with it, and
            // refresh turns off only when the bar is fully collapsed.
            val ratio = abs(verticalOffset).toFloat() / maxScroll
            binding.coinTitle.titleLayout.alpha = ratio
            binding.refreshLayout.setEnable(ratio < 1.0f)
        })
    }

    private fun setupScrollListener() {
        // runCatching logs any failure while adding the listener instead of breaking view setup.
        binding.recyclerView.runCatching {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    try {
                        // Callbacks without movement, such as those after a layout pass, are
                        // ignored.
                        if (dx.isZeroInt() && dy.isZeroInt()) return
                        // A page is loaded only when all three hold: the list is at the bottom,
                        // more pages exist, and no load is running.
                        if (this@runCatching.isScrolledToBottom && canLoadMore && isLoading.not()) {
                            loadNextPage()
                        }
                    } catch (e: Exception) {
                        Logger2.logException(e)
                    }
                }
            })
        }.exceptionOrNull()?.let {
            Logger2.logException(it)
        }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            isLoading = it
            if (it) showLoading() else {
                hideLoading()
                // Stops the empty-state spinner when loading ends; the list's refresh layout is
                // stopped separately through showListFlag.
                binding.emptyState.pullToRefresh.finishRefresh()
            }
        }
        viewModel.historyData.observe(viewLifecycleOwner) {
            canLoadMore = it.paginationDisplay?.hasNextPage.booleanOrFalse()
            adapter.submitTransactions(it.transactionDisplayList, it.paginationDisplay?.hasNextPage)
        }
        viewModel.selectedTransaction.observe(viewLifecycleOwner) {
            sendCoinLandingEvent(it)
        }
        viewModel.errorDialog.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
        viewModel.showListFlag.observe(viewLifecycleOwner) { isDataEmpty ->
            if (isDataEmpty.not()) binding.refreshLayout.finishRefresh()
        }
        viewModel.loadingFlag.observe(viewLifecycleOwner) {
            context?.let { safeContext ->
                val newYPosition =
                    binding.recyclerView.scrollY - safeContext.resources.getDimension(R.dimen.default_height_50)
                        .toInt()
                // Waits 800 ms before scrolling and passes the current scrollX as the horizontal
                // distance.
                binding.recyclerView.postDelayed({
                    binding.recyclerView.smoothScrollBy(binding.recyclerView.scrollX, newYPosition)
                }, 800L)
            }
        }
    }

    private fun transactionClicked(transaction: Parcelable) {
        // run only happens while the fragment is attached; when activity is null, nothing starts.
        activity?.run {
            startActivity(coinFacade.createIntentFromParcel(transaction))
        }
    }

    override fun destroyPresenter() {
    }

    override fun inject() {
        // Has to run before factory or fusedLocationClient is used; the component is built on
        // fragmentComponent().
        CoinWalletComponent.builder().setDependencies(fragmentComponent()).build().injectCoinWalletView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Gets the view model and the view lifecycle owner so the layout's binding expressions can
        // follow LiveData.
        binding = FragmentMyCoinWalletBinding.inflate(inflater, container, false).apply {
            setViewModel(this@CoinLandingFragment.viewModel)
            setLifecycleOwner(this@CoinLandingFragment.viewLifecycleOwner)
        }
        return binding.root
    }

    override fun onRefreshComplete() {}

    override fun onRefreshing() {
        // Paging stays off until the refreshed data sets canLoadMore again, so scrolling during a
        // refresh can't ask for another page.
        canLoadMore = false
        viewModel.pendingRequests = 0
        binding.emptyState.pullToRefresh.apply {
            setDescription(getString(R.string.common_loading))
            isRefreshing().ifTrueGet { loadCurrentPage() }
        }
        binding.refreshLayout.apply {
            setDescription(getString(R.string.common_loading))
            isRefreshing().ifTrueGet { loadCurrentPage() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        setupAppBarListener()
        // Location is requested only when isDenyLocation is false.
        isDenyLocation.not().ifTrueGet {
            requestLocation()
        }
        // Observers are attached before loadCurrentPage so the first page's loading state and data
        // reach the UI.
        observeViewModel()
        bindListeners()
        loadCurrentPage()
        setupScrollListener()
    }

    companion object {

        /**
         * Creates a fragment with no arguments.
         */
        fun create(): CoinLandingFragment = CoinLandingFragment()
    }
}
