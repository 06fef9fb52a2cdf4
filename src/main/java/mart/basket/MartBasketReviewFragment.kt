package mart.basket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.basket.di2.BasketComponent2
import app.basket.mapper.BasketMapper2
import app.basket.review.BasketReviewFragment
import app.common.enums.BannerType
import app.di.fragmentComponent
import app.injection.providers.BasketMartViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.linecorp.lich.component.component
import promotion.PromotionComponent
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.R
import th.co.selrira.view.activity.orderconfirm.OrderConfirmActivity
import ui.state.ViewState
import javax.inject.Inject

/**
 * The mart basket's review, hosted by BasketMartActivity: the cached mart basket's lines with their prices and
 * the backend's totals, on BasketMartViewModel; "Place order" confirms it. Written from its callers
 * (BasketMartActivity, BasketComponent's injection, the view model's live data); it lays out the food review's
 * plain layout, as FragmentBasketMartBinding's section bindings stay out of the build (README).
 */
class MartBasketReviewFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var basketMapper: BasketMapper2
    @Inject lateinit var fusedLocationClient: FusedLocationProviderClient

    private val promotionFacade: PromotionComponent by component(PromotionComponent)
    private var reviewRequested = false

    private val viewModel: BasketMartViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BasketMartViewModel::class.java)
    }

    override fun inject() {
        BasketComponent2.builder().appComponent(fragmentComponent(this)).build().injectBasketFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_basket_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkout = view.findViewById<View>(R.id.basketReviewCheckout)
        checkout.setOnClickListener { viewModel.trySubmitOrder(false, false, "") }
        // The promotion row opens the mart codes on offer; a code used there is put on the basket, reviewed again on resume.
        view.findViewById<View>(R.id.tvBasketPromo).setOnClickListener {
            startActivity(promotionFacade.createIntentPromotionCodeActivity(BannerType.MART.name, false, viewModel.listOrderMenuData.value?.merchantId?.toString() ?: "NONE"))
        }
        viewModel.listOrderMenuData.observe(viewLifecycleOwner) { menu ->
            text(R.id.basketReviewShop, menu?.shopName.orEmpty())
            val lines = view.findViewById<LinearLayout>(R.id.basketReviewLines)
            lines.removeAllViews()
            menu?.listOrderMenuDisplay?.forEach { line ->
                val row = layoutInflater.inflate(R.layout.item_basket_review_line, lines, false)
                val price = line.priceForMart ?: line.price ?: 0.0
                row.findViewById<TextView>(R.id.basketLineText).text =
                    getString(R.string.basket_review_line, line.quantity, line.name, price * line.quantity)
                listOf(R.id.basketLineMinus, R.id.basketLinePlus, R.id.basketLineRemove).forEach { row.findViewById<View>(it).visibility = View.GONE }
                lines.addView(row)
            }
            if (menu?.listOrderMenuDisplay.isNullOrEmpty()) text(R.id.basketReviewMessage, getString(R.string.basket_review_empty))
        }
        viewModel.deliveryPointLiveData.observe(viewLifecycleOwner) { text(R.id.basketReviewAddress, it.deliveryPointName.orEmpty()) }
        viewModel.defaultPaymentLiveData.observe(viewLifecycleOwner) { text(R.id.basketReviewPayment, it?.nickname.orEmpty()) }
        // The review is asked for once a load has both the cached basket and the delivery point.
        viewModel.combineCheckoutData().observe(viewLifecycleOwner) { (menu, point) ->
            if (menu != null && point != null && !reviewRequested) viewModel.refreshCheckout(menu, point, false).also { reviewRequested = true }
        }
        viewModel.basketLiveData.observe(viewLifecycleOwner) {
            text(R.id.basketReviewSummary, getString(R.string.mart_basket_review_summary,
                "%.2f".format(it.orderAmount), "%.2f".format(it.deliveryPriceTotal), "%.2f".format(it.totalAmount)))
            text(R.id.tvBasketPromo, BasketReviewFragment.promotionRowText(requireContext(), it))
        }
        viewModel.submitEnabledLiveData.observe(viewLifecycleOwner) { checkout.isEnabled = it }
        viewModel.errorDialog.observe(viewLifecycleOwner) { text(R.id.basketReviewMessage, it.message.orEmpty()) }
        // A placed order empties the mart basket and opens the order's confirmation, as the food basket's checkout does.
        viewModel.orderStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state !is ViewState.DataState) return@observe
            viewModel.clearCartErrors()
            startActivity(Intent(requireContext(), OrderConfirmActivity::class.java))
            activity?.finish()
        }
    }

    /** Each showing (the first, and the return from the promotion screen) loads the basket and reviews it again. */
    override fun onResume() {
        super.onResume()
        reviewRequested = false
        viewModel.loadCheckoutData()
    }

    private fun text(id: Int, value: CharSequence) {
        view?.findViewById<TextView>(id)?.text = value
    }

    override fun destroyPresenter() {}

    companion object {
        private const val REORDER_ORDER_ID_EXTRA = "REORDER_ORDER_ID_EXTRA"

        fun newInstance(reorderOrderId: String): MartBasketReviewFragment =
            MartBasketReviewFragment().apply { arguments = Bundle().apply { putString(REORDER_ORDER_ID_EXTRA, reorderOrderId) } }
    }
}
