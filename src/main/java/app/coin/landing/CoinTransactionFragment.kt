/*
 * Shows the detail of one coin transaction, taken either from a transaction object passed in the
 * arguments or fetched by its id. The two factory methods fill the arguments. onViewCreated reads
 * them into the two fields, then calls reload, which hands the object or the id to the view model.
 * The view model's loading state drives the loading indicator and ends both pull-to-refresh
 * controls. A pull on either control comes back through onRefreshing and calls reload again.
 */
package app.coin.landing

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.coin.binding.CoinWalletTransactionDetailBinding
import app.extensions.ifTrue
import app.injection.fragmentComponent
import app.listeners.RefreshListener
import app.transaction.data.TransactionDisplay
import app.wallet.di.CoinWalletComponent
import coin.CoinOrderViewModel
import javax.inject.Inject
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.R

class CoinTransactionFragment : BaseFragment(), RefreshListener {

    companion object {
        private const val KEY_COIN_TRANSACTION_ID_EXTRA = "KEY_COIN_TRANSACTION_ID_EXTRA"
        private const val KEY_COIN_TRANSACTION_EXTRA = "KEY_COIN_TRANSACTION_EXTRA"

        /**
         * The object is stored even when null; readArguments then leaves coinTransaction null and
         * reload falls back to the id, which is also unset on this path.
         */
        fun newInstance(coinTransaction: Parcelable?): CoinTransactionFragment {
            return CoinTransactionFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(KEY_COIN_TRANSACTION_EXTRA, coinTransaction)
                arguments = bundle
            }
        }

        /**
         * Only the id is stored, so coinTransaction stays null and reload always goes through
         * fetchOrder.
         */
        fun newInstanceWithId(coinTransactionId: String?): CoinTransactionFragment {
            return CoinTransactionFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_COIN_TRANSACTION_ID_EXTRA, coinTransactionId)
                arguments = bundle
            }
        }
    }

    private var coinTransactionId: String? = null
    private var coinTransaction: TransactionDisplay? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The first access must come after inject() has set factory, since reading an unset lateinit
     * property throws.
     */
    private val viewModel: CoinOrderViewModel by lazy {
        ViewModelProvider(this, factory).get(CoinOrderViewModel::class.java)
    }

    private lateinit var binding: CoinWalletTransactionDetailBinding

    override fun inject() {
        CoinWalletComponent.builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectWalletDetailView(this)
    }

    override fun destroyPresenter() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoinWalletTransactionDetailBinding.inflate(inflater, container, false)
        // Giving the binding the view lifecycle owner lets LiveData expressions in the layout
        // update, and stop updating when the view is destroyed.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onRefreshComplete() {
    }

    /**
     * Both controls share this listener, so each one checks its own refreshing flag before calling
     * reload. If both report refreshing, reload runs twice.
     */
    override fun onRefreshing() {
        binding.errorView.pullToRefresh.run {
            setDescription(getString(R.string.common_loading))
            isRefreshing().ifTrue { reload() }
        }

        binding.coinSwipeRefreshLayout.run {
            setDescription(getString(R.string.common_loading))
            isRefreshing().ifTrue { reload() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run before reload, because reload chooses its path from the fields
        // this call fills.
        readArguments()
        setupToolbar()
        observeViewModel()
        setupListeners()
        reload()
    }

    // Uses the transaction passed in the arguments, otherwise loads it by id.
    private fun reload() {
        if (coinTransaction != null) {
            // requireNotNull cannot fail after the check above; it only gives a non-null value,
            // because a mutable property is not smart-cast.
            viewModel.processOrder(requireNotNull(coinTransaction))
        } else {
            viewModel.fetchOrder(transactionId = coinTransactionId)
        }
    }

    private fun setupListeners() {
        binding.detailToolbar.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.errorView.pullToRefresh.setOnRefreshListener(this)

        binding.coinSwipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupToolbar() {
        with(binding.detailToolbar) {
            toolbar.setNavigationIcon(R.drawable.ic_common_arrow_left_gray)
            setupActionBar(toolbar)
        }
    }

    private fun readArguments() {
        // These literal keys must equal the companion constants that the factory methods write
        // with, or both fields stay null.
        coinTransactionId = arguments?.getString(
            "KEY_COIN_TRANSACTION_ID_EXTRA"
        )
        coinTransaction = arguments?.getParcelable(
            "KEY_COIN_TRANSACTION_EXTRA"
        )
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoading()
            } else {
                // Both controls are finished whichever one started the load, so neither keeps
                // spinning.
                hideLoading()
                binding.errorView.pullToRefresh.finishRefresh()
                binding.coinSwipeRefreshLayout.finishRefresh()
            }
        }

        viewModel.errorDialog.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
    }
}
