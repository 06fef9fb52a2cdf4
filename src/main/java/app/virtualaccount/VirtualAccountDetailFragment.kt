/*
 * Shows the details of one virtual-account transaction, picked by a reference code passed in the
 * fragment arguments. Once the view exists, it reads the code, sets up the toolbar and observers,
 * wires both refresh layouts to itself, and then requests the details from the view model. A pull
 * on either layout can request the details again. When loading turns false, both refresh
 * animations stop. Loaded details set the screen title, and errors open a dialog.
 */
package app.virtualaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.enums.CashTransactionType
import app.di3.fragmentComponent
import app.listeners.RefreshListener
import app.util3.ifTrueGet
import virtualaccountdi.VirtualAccountComponent
import app.virtualaccount.ui2.VirtualAccountDetailBinding
import th.`in`.robinhood.R
import th.co.selrira.common.base.BaseFragment
import virtualaccount2.VirtualAccountViewModel
import javax.inject.Inject
import th.`in`.robinhood.virtualaccount.R as VirtualAccountR

class VirtualAccountDetailFragment : BaseFragment(), RefreshListener {
	private lateinit var binding: VirtualAccountDetailBinding
	/**
	 * Null until readArguments runs, and it stays null if the argument was never set.
	 */
	private var refCode: String? = null

	@Inject
	lateinit var factory: ViewModelProvider.Factory

	/**
	 * Built on first use, in onCreateView's setViewModel, so factory must already be injected
	 * through inject() by then.
	 */
	private val viewModel: VirtualAccountViewModel by lazy {
		ViewModelProvider(this, factory).get(VirtualAccountViewModel::class.java)
	}

	companion object {
		/**
		 * The key must match the one readArguments reads, or refCode stays null.
		 */
		fun newInstance(refCode: String): VirtualAccountDetailFragment = VirtualAccountDetailFragment().apply {
			arguments = Bundle().apply {
				putString("KEY_TRANSACTION_REF_CODE_EXTRA", refCode)
			}
		}
	}

	override fun destroyPresenter() {
	
	}

	override fun inject() {
		VirtualAccountComponent.builder()
			.component(fragmentComponent())
			.build()
			.injectVirtualAccountSheet(this)
	}

	override fun onRefreshComplete() {
	
	}

	/**
	 * Either refresh layout calls this method. For each layout it shows the loading text and hands
	 * requestDetails to ifTrueGet along with that layout's isRefreshing() value.
	 */
	override fun onRefreshing() {
		with(binding) {
			includeToolbar.refreshLayout.apply {
				setDescription(getString(R.string.common_loading))
				ifTrueGet(isRefreshing()) { requestDetails() }
			}

			swipeRefreshLayout.apply {
				setDescription(getString(R.string.common_loading))
				ifTrueGet(isRefreshing()) { requestDetails() }
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding =
			VirtualAccountDetailBinding.inflate(inflater, container, false)
		binding.setViewModel(viewModel)
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	/**
	 * readArguments must run before requestDetails, or the request finds no reference code.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		readArguments()
		setupToolbar()
		observeData()
		setupListeners()
		requestDetails()
	}

	private fun readArguments() {
		refCode = arguments?.getString("KEY_TRANSACTION_REF_CODE_EXTRA")
	}

	private fun setupToolbar() = with(binding.includeError) {
		setupActionBar(toolbar)
		toolbar.setNavigationIcon(R.drawable.ic_common_arrow_left_gray)
	}

	private fun setupListeners() = with(binding) {
		includeError.toolbar.setNavigationOnClickListener {
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}
		includeToolbar.refreshLayout.setOnRefreshListener(this@VirtualAccountDetailFragment)
		swipeRefreshLayout.setOnRefreshListener(this@VirtualAccountDetailFragment)
	}

	private fun observeData() {
		viewModel.apply {
			// Only false does anything, and it finishes both layouts whichever one started the
			// refresh.
			loadingState.observe(viewLifecycleOwner) { isLoading ->
				if (!isLoading) {
					with(binding) {
						includeToolbar.refreshLayout.finishRefresh()
						swipeRefreshLayout.finishRefresh()
					}
				}
			}
			details.observe(viewLifecycleOwner) {
				// A null transType leaves the title unchanged.
				it.transactionDisplay.transType?.let { type -> setDetailsTitle(type) }
			}
			errorDialog.observe(viewLifecycleOwner) {
				showErrorDialog(it)
			}
		}
	}

	private fun setDetailsTitle(s: String) = with(binding) {
		// The check compares against the enum constant's name. So "CASH_IN" gives the refund
		// title, and any other string gives the payment title.
		includeError.normalTitleText.text = if (s == CashTransactionType.CASH_IN.name) {
			getString(VirtualAccountR.string.virtual_account_refund_details)
		} else {
			getString(VirtualAccountR.string.virtual_account_payment_details)
		}
	}

	private fun requestDetails() {
		// Does nothing when no reference code was passed.
		refCode?.let { viewModel.loadVirtualAccount(it) }
	}
}
