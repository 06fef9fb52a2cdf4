package th.co.selrira.features.promotions.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.basket.navigation.BasketIntents
import app.promo.PromoCodeViewModel
import app.promotion3.PromotionCodeDisplay
import app.promotion.injection.DaggerPromotionCodeComponent
import app.promotions.databinding.FragmentPromotionCodeListBinding
import app.promotions.databinding.IncludePromotionSearchBinding
import app.ui.state.PaymentState
import com.linecorp.lich.component.lazyComponent
import injection.activityComponent
import javax.inject.Inject
import promotion2.PromoCodeAdapter
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.view.activity.basket.BasketActivity
import th.`in`.robinhood.promotions.R

/**
 * The promotion-code screen's list (absent from the tree; written from its callers): PromotionCodeActivity's nav
 * graph hosts it with PromotionCodeFragmentArgs, PromotionComponent injects its view-model factory, its layout's
 * binding (FragmentPromotionCodeListBinding) binds PromoCodeViewModel, PromoCodeAdapter lists the codes (using one
 * validates it for the basket), and the layout's search field (IncludePromotionSearchBinding) takes a code. A food code
 * put on the basket goes back to BasketActivity (its onNewIntent's extras), a mart one to BasketMartActivity; a refused one shows the basket's error.
 */
class PromotionCodeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val basketIntents: BasketIntents by lazyComponent(BasketIntents)
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[PromoCodeViewModel::class.java] }
    /** The arguments PromotionCodeActivity.createIntent puts in the screen's intent, under the names these args read. */
    private val args by lazy { PromotionCodeFragmentArgs.fromBundle(requireActivity().intent.extras ?: Bundle()) }
    private lateinit var binding: FragmentPromotionCodeListBinding

    override fun inject() {
        DaggerPromotionCodeComponent.builder().appComponent(requireActivity().activityComponent()).build().injectFragment(this)
    }

    override fun destroyPresenter() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromotionCodeListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PromoCodeAdapter({}, { viewModel.submitPromoCode(it, args.applicationKey, args.defaultPayment, false, "") })
        binding.recyclerView.adapter = adapter
        viewModel.getTransactionDisplay().observe(viewLifecycleOwner) { adapter.submitList(it?.promotionCodeList?.toList()) }
        viewModel.getEvents().observe(viewLifecycleOwner) { state ->
            when (state) {
                is PaymentState.Success -> backToBasket(state.transactionDisplay)
                is PaymentState.Pending -> backToMartBasket()
                is PaymentState.Dismissed -> showPopupErrorCallback(getString(R.string.common_dialog_error_title),
                    getString(R.string.basket_promo_error_message_dialog), getString(R.string.common_dialog_ok)) {}
                is PaymentState.Failure -> showErrorDialog(viewModel.setErrorStateFor(state.error), null)
                else -> {}
            }
        }
        viewModel.loadBasket(args.applicationKey)
        viewModel.fetchTransactionDisplay(0, args.merchantIdKey, args.applicationKey, preferencesHelper.language)
        IncludePromotionSearchBinding.bind(view.findViewById<View>(R.id.toolbarWithSearchPromotionCode).parent as View)
            .customSearch.apply { setHint(getString(R.string.basket_promo_code_search_placeholder)) }.getAutoCompleteTextView().setOnEditorActionListener { field, action, _ ->
                (action == EditorInfo.IME_ACTION_SEARCH).also { if (it) viewModel.applyVoucher(field.text.toString(), args.applicationKey) }
            }
    }

    /** The basket under this screen is brought back (CLEAR_TOP, SINGLE_TOP) and takes the code in its onNewIntent. */
    private fun backToBasket(promotion: PromotionCodeDisplay?) {
        startActivity(Intent(requireContext(), BasketActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("PROMO_CODE_DISPLAY_EXTRA", promotion)
            putExtra("IS_PROMOTION_CODE_SUCCESS_EXTRA", true)
        })
        requireActivity().finish()
    }

    /** A code put on the mart basket (the view model's MART answer) brings the mart basket back, as the web-view screen does; it reviews itself again. */
    private fun backToMartBasket() {
        startActivity(basketIntents.createIntentBasketMartActivity().apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP })
        requireActivity().finish()
    }
}
