/*
 * Shows one mart order through OrderViewModel. onViewCreated copies the order id and flags from
 * the arguments into the view model, registers the observers, and only then starts the load, so
 * the first result reaches them. The view binding exists between onCreateView and
 * destroyPresenter. The re-order flow submits the order and opens the mart basket activity for
 * that same id.
 */
package mart.orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.basket.navigation.BasketIntents
import app.factories.composite.OrderViewModel
import app.myorder.list.MartOrderAdapter
import app.order.binding.FragmentMyOrderDetailMartBinding
import app.order.di.DaggerOrderComponent
import app.util2.formatWithTwoDecimals
import com.linecorp.lich.component.lazyComponent
import di.fragmentComponent
import javax.inject.Inject
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.R
import ui.dialog.GradientButtonDialog

/**
 * The mart order's detail (absent from the tree; written from its callers: MyOrderDetailMartActivity's
 * newInstance and Listener, OrderComponent's inject method and view-model factory, and the
 * fragment_my_order_detail_mart binding on OrderViewModel): loads the order (a load error goes back), shows its total
 * and reports its date.
 */
class OrderDetailFragment : BaseFragment() {

    /**
     * Implemented by the host activity. It is reached through a safe cast, so a host that does not
     * implement it gets no date.
     */
    interface Listener {
        fun setOrderDate(orderDate: String)
    }

    /**
     * Read by the lazy viewModel on first use, so it must be injected before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[OrderViewModel::class.java] }
    /**
     * Set in onCreateView and cleared in destroyPresenter. The observer writes through ?., so an
     * update after clearing is dropped.
     */
    private var binding: FragmentMyOrderDetailMartBinding? = null
    /**
     * One adapter for the fragment's lifetime, attached again to each new view.
     */
    private val itemAdapter = MartOrderAdapter()
    private val basketFacade: BasketIntents by lazyComponent(BasketIntents)

    override fun inject() {
        DaggerOrderComponent.createOrderFactory().appComponent(fragmentComponent()).build().injectSearchHotel(this)
    }

    override fun destroyPresenter() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMyOrderDetailMartBinding.inflate(inflater, container, false)
        this.binding = binding
        // Ties the bound LiveData to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.stateBinding.rvBasketOrderList.adapter = itemAdapter
        // The re-order button (shown with isShowMenu) orders the same items again into the mart basket, which then opens;
        // a basket that holds items (successFlag false) is cleared only once the user agrees, as the orders list asks.
        binding.button.setOnClickListener { viewModel.reloadMenu { if (viewModel.successFlag.value == true) reorder() else showRemoveBasketDialog() } }
        return binding.root
    }

    /**
     * Opens the basket for viewModel.basketId, which onViewCreated set to the order id, once
     * submitOrder calls back.
     */
    private fun reorder() = viewModel.submitOrder { startActivity(basketFacade.createIntentBasketMartActivity(viewModel.basketId)) }

    /**
     * Cancel only closes the dialog. Confirm calls refreshBasket and then reorder.
     */
    private fun showRemoveBasketDialog() {
        GradientButtonDialog(requireContext()).newTransparentDialog()
            .setTitleText(getString(R.string.basket_check_popup_title))
            .setDescription(getString(R.string.basket_check_popup_desc))
            .setGradientButton(getString(R.string.basket_check_popup_cancel)) { dialog, _ -> dialog.dismiss() }
            .setButton(getString(R.string.basket_check_popup_confirm)) { dialog, _ ->
                dialog.dismiss()
                viewModel.refreshBasket()
                reorder()
            }
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing ORDER_ID becomes an empty string, and that empty id is still used for the load
        // below.
        val orderId = arguments?.getString(ORDER_ID).orEmpty()
        viewModel.basketId = orderId
        // A missing flag counts as false.
        viewModel.isShowLoader = arguments?.getBoolean(SHOW_REPORT) ?: false
        viewModel.isShowMenu = arguments?.getBoolean(SHOW_RE_ORDER) ?: false
        viewModel.basketLiveData.observe(viewLifecycleOwner) {
            itemAdapter.submitList(it.items)
            (activity as? Listener)?.setOrderDate(it.orderDate)
            binding?.statusBinding?.tvSummaryCostLsValue?.text = it.amount.total.formatWithTwoDecimals()
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { if (it) showLoading() else hideLoading() }
        viewModel.errorDialog.observe(viewLifecycleOwner) { navigateBackWhenError(it) }
        // A null current language is sent as an empty string.
        viewModel.loadOrderDetails(orderId, currentLanguage.orEmpty())
    }

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val SHOW_REPORT = "SHOW_REPORT"
        private const val SHOW_RE_ORDER = "SHOW_RE_ORDER"
        private const val SHOW_TIP_MESSAGE = "SHOW_TIP_MESSAGE"

        /**
         * Packs the id and the three flags into the fragment's arguments, which onViewCreated
         * reads back.
         */
        fun newInstance(orderId: String, isReportVisible: Boolean, showReOrder: Boolean, showTipMessage: Boolean) =
            OrderDetailFragment().apply {
                arguments = bundleOf(
                    ORDER_ID to orderId, SHOW_REPORT to isReportVisible,
                    SHOW_RE_ORDER to showReOrder, SHOW_TIP_MESSAGE to showTipMessage
                )
            }
    }
}
