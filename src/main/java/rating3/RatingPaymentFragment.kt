/*
 * Runs the tip payment screen for a rated order. newInstance packs the order, rider and tip values
 * into arguments, and later steps read them back by the same keys. A PaymentSelectFragment child
 * collects the payment choice and calls onToggle to switch the pay button. TipPaymentViewModel
 * sends the tip and drives the outcome through LiveData: a Loaded state starts the authorisation
 * activity, and other states show dialogs. The payment-failed dialog returns to the order when its
 * button is pressed or after 30 seconds; that pending timer is cleared in onDestroyView.
 */
package rating3

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.enums.BannerType
import app.di.factories.TipPaymentViewModel
import app.di3.fragmentComponent
import app.errors.factories.ErrorDisplay
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import app.intent2.IntentFactory
import app.listeners2.BooleanListener
import app.rating.TippingConfirmDisplay
import app.util3.formatHalfUpMinTwo
import app.util3.orZeroInt
import app.util3.replaceChildFragment
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import checkout.state.ViewState
import com.linecorp.lich.component.component
import javax.inject.Inject
import pelnerix.databinding.FragmentTipPaymentBinding
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.common.errors.ErrorButton
import th.`in`.robinhood.pelnerix.R
import ui.dialog.GradientButtonDialog

/**
 * Implements BooleanListener so the child payment fragment can report back through onToggle once
 * setListener(this) has run.
 */
class RatingPaymentFragment : BaseFragment(), BooleanListener {
    /**
     * Set by inject(). It must be present before viewModel is first read, because the lazy
     * delegate below passes it to ViewModelProvider.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    private val dependencies: IntentFactory
            by component(IntentFactory.instance)

    /**
     * Scoped to this fragment. It is first created in onViewCreated, when setModel is called.
     */
    private val viewModel: TipPaymentViewModel by lazy {
        ViewModelProvider(this, factory).get(TipPaymentViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentTipPaymentBinding? = null
    /**
     * Null until initPresenter runs. Every use goes through a safe call, so calls made before then
     * do nothing.
     */
    private var presenter: PaymentSelectFragment? = null

    /**
     * Posts to the main thread, so the delayed dismiss can touch the dialog and start activities.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())

    override fun inject() {
        val component = DaggerRatingAndTippingComponent.builder()
                .fragmentComponent(fragmentComponent)
                .build()
        component.inject(this)
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val setupBinding: FragmentTipPaymentBinding
        get() = binding!!

    override fun destroyPresenter() {}

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentTipPaymentBinding.inflate(inflater, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop when the view is
        // destroyed.
        setupBinding.lifecycleOwner = viewLifecycleOwner
        return setupBinding.root
    }

    companion object {

        /**
         * Each value is stored under the string key that later reads use, so renaming a key here
         * breaks those reads. canRateMerchant is carried as a String, not a Boolean.
         */
        fun newInstance(orderId: String,
                        riderId: String,
                        tipAmount: Int,
                        riderImageUrl: String,
                        riderName: String,
                        shopName: String,
                        service: String,
                        entryPoint: String,
                        canRateMerchant: String,
                        shopId: String): RatingPaymentFragment {
            val paymentFragment = RatingPaymentFragment()
            val bundle = Bundle()
            bundle.putString("ORDER_ID_EXTRA", orderId)
            bundle.putString("RIDER_ID_EXTRA", riderId)
            // The tip is the only Int. Bundle.getInt returns 0 for a missing key, so reads of it
            // never yield null.
            bundle.putInt("TIP_AMOUNT_EXTRA", tipAmount)
            bundle.putString("RIDER_IMAGE_URL_EXTRA", riderImageUrl)
            bundle.putString("RIDER_NAME_EXTRA", riderName)
            bundle.putString("SHOP_NAME_EXTRA", shopName)
            bundle.putString("SERVICE_TYPE_EXTRA", service)
            bundle.putString("ENTRY_POINT_EXTRA", entryPoint)
            bundle.putString("CAN_RATE_MERCHANT_EXTRA", canRateMerchant)
            bundle.putString("SHOP_ID_EXTRA", shopId)
            paymentFragment.setArguments(bundle)

            return paymentFragment
        }
    }

    override fun onDestroyView() {
        // Drops any pending 30-second dismiss, so it cannot run after the view is gone.
        dismissHandler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    public override fun onResume() {
        // launchPaymentRating enables the toggle before leaving for the payment activity.
        // Returning to this screen turns it off again.
        presenter?.setToggleEnabled(false)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view model to the layout before the arguments are copied into it and before
        // the observers start.
        setupBinding.setModel(viewModel)
        getArgument()
        initPresenter()
        observeViewModel()
        setupSubmitButton()
        trackReviewEvent()
    }

    private fun getArgument() {
        if (arguments != null) {
            // getInt gives 0 when the key is missing, so this !! cannot throw once arguments is
            // non-null.
            val tipAmount: Int = arguments?.getInt("TIP_AMOUNT_EXTRA")!!

            // A tip of 50 becomes "50" here. tipTotalAmount gets the same value as a Double,
            // passed through formatHalfUpMinTwo.
            viewModel.tipAmount = tipAmount.toString()
            viewModel.tipTotalAmount = tipAmount.toDouble().formatHalfUpMinTwo()
        }
    }

    private fun initPresenter() {
        // The !! calls throw if the order or rider id is missing. The tip falls back to 0 and the
        // service type to an empty string.
        val orderId: String = arguments?.getString("ORDER_ID_EXTRA")!!.toString()
        val riderId: String = arguments?.getString("RIDER_ID_EXTRA")!!.toString()
        val tipAmount: Int = arguments?.getInt("TIP_AMOUNT_EXTRA").orZeroInt()
        val serviceType: String = arguments?.getString("SERVICE_TYPE_EXTRA").orEmpty()

        presenter = PaymentSelectFragment.newInstance(orderId,
                riderId,
                tipAmount,
                serviceType)
        // Marks the child as selecting payment for a tip, using the name of BannerType.TIP.
        presenter?.setPaymentEntryPoint(BannerType.TIP.name)
        val binding = setupBinding

        // Adds the child to paymentContainer. Registering the listener afterwards lets its
        // onToggle calls reach this fragment.
        presenter?.let { replaceChildFragment(it, binding.paymentContainer.id) }
        presenter?.setListener(this)
    }

    private fun setupSubmitButton() {
        setupBinding.payButton.setOnClickListener { view -> onSubmitClicked(view) }
    }

    override fun onToggle(b: Boolean?) {
        // Only an explicit true enables the button; false and null both disable it.
        setupBinding.payButton.isEnabled = b == true
    }

    private fun onSubmitClicked(view: View) {
        // Logged before the request, so the event records the payment choice at the moment of the
        // tap.
        trackEvent("rider_rating_payment_submit")
        submitRating()
    }

    private fun submitRating() {
        // Passes the child's current payment display, which is null if there is no child, along
        // with the ids and the phone text. These reads use !!, so a missing shop name or service
        // type throws here.
        viewModel.requestTip(
                presenter?.getPaymentDisplay(),
                arguments?.getString("ORDER_ID_EXTRA")!!.toString(),
                arguments?.getString("RIDER_ID_EXTRA")!!.toString(),
                arguments?.getString("SERVICE_TYPE_EXTRA")!!.toString(),
                arguments?.getString("SHOP_NAME_EXTRA")!!.toString(),
                presenter?.getPhoneText().orEmpty()
        )
    }

    private fun observeViewModel() {
        // The loading indicator follows the view model's flag: true shows it and false hides it.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.errorDialog.observe(viewLifecycleOwner) { errorDisplay -> showErrorDialog(errorDisplay) }
        // Hidden, Display2 and Retry all show the payment-failed dialog. Empty shows the channel
        // error, whose OK button resets the selection. Pending shows a generic error that only
        // dismisses. Loaded continues to authorisation.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Hidden -> showPaymentFailedDialog()
                is ViewState.Display2 -> showPaymentFailedDialog()
                is ViewState.Loaded -> launchPaymentRating(viewState.data, viewState.tag)
                is ViewState.Retry -> showPaymentFailedDialog()
                is ViewState.Empty -> showErrorDialog()
                is ViewState.Pending -> showCommonErrorDialog()
            }
        }
    }

    private fun launchPaymentRating(tippingDisplay: TippingConfirmDisplay, tag: String?) {
        // Re-enables the child's toggle before handing off to the payment activity.
        presenter?.setToggleEnabled(true)
        // Here every missing argument falls back to an empty string or 0 instead of throwing. The
        // authorise URL and tip id come from the server result, and the card type and nickname
        // come from the child's selection.
        val paymentIntent = dependencies.createIntent(viewModel.buildTipRequest(
                arguments?.getString("ORDER_ID_EXTRA").orEmpty(),
                arguments?.getString("RIDER_ID_EXTRA").orEmpty(),
                arguments?.getInt("TIP_AMOUNT_EXTRA").orZeroInt(),
                arguments?.getString("RIDER_IMAGE_URL_EXTRA").orEmpty(),
                arguments?.getString("RIDER_NAME_EXTRA").orEmpty(),
                arguments?.getString("SHOP_NAME_EXTRA").orEmpty(),
                arguments?.getString("SERVICE_TYPE_EXTRA").orEmpty(),
                arguments?.getString("ENTRY_POINT_EXTRA").orEmpty(),
                arguments?.getString("CAN_RATE_MERCHANT_EXTRA").orEmpty(),
                arguments?.getString("SHOP_ID_EXTRA").orEmpty(),
                tag.orEmpty(),
                tippingDisplay.authorizeUrl,
                presenter?.getPaymentDisplay()?.cardType.orEmpty(),
                tippingDisplay.tipId,
                presenter?.getPaymentDisplay()?.nickname.orEmpty()
        ))
        startActivity(paymentIntent)
    }

    /**
     * Pressing OK calls resetState, which disables payment until the user makes a new choice.
     */
    private fun showErrorDialog() =
            GradientButtonDialog(requireContext())
                    .newTransparentDialog()
                    .setTitleText(getString(R.string.title_error_occurred))
                    .setDescription(R.string.payment_channel_error_desc)
                    .setButton(getString(R.string.popup_dialog_ok_button)) { dialogInterface, which ->
                        resetState()
                    }.show()

    private fun resetState() {
        // Applies the child's disabled overlay and disables the pay button through the same path
        // the child uses.
        presenter?.showDisabledOverlay()
        onToggle(false)
    }

    private fun showPaymentFailedDialog() {
        // Logged every time the dialog is shown, including repeated failures.
        trackEvent("rider_rating_payment_submit_error_popup")

        val dialog = GradientButtonDialog(requireContext())
                .newTransparentDialog()
                .setTitleText(getString(R.string.payment_unsuccessful_header))
                .setDescription(R.string.payment_unsuccessful_desc)
                .setButton(getString(R.string.popup_dialog_ok_button)) { dialogInterface, which ->
                    navigateBackToOrder()
                }

        dialog.show()

        // Closes the dialog and returns to the order on its own after 30 seconds
        dismissHandler.postDelayed({
                    // Runs 30000 ms after the dialog is shown, unless onDestroyView removes it
                    // first.
                    dialog.dismiss()
                    navigateBackToOrder()
                },
                30000L)
    }

    private fun navigateBackToOrder() {
        // Does nothing when the fragment is detached. Inside this block, arguments still refers to
        // the fragment's bundle, while startActivity and finish are called on the activity.
        activity?.apply {
            val intent = dependencies.createPaymentIntent(
                    arguments?.getString("ORDER_ID_EXTRA").orEmpty(),
                    arguments?.getString("RIDER_IMAGE_URL_EXTRA").orEmpty(),
                    arguments?.getString("RIDER_NAME_EXTRA").orEmpty(),
                    arguments?.getString("RIDER_ID_EXTRA").orEmpty(),
                    arguments?.getString("SHOP_NAME_EXTRA").orEmpty(),
                    arguments?.getString("ENTRY_POINT_EXTRA").orEmpty(),
                    arguments?.getString("SERVICE_TYPE_EXTRA").orEmpty(),
                    arguments?.getString("CAN_RATE_MERCHANT_EXTRA").orEmpty(),
                    arguments?.getString("SHOP_ID_EXTRA").orEmpty()
            )
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing instance of
            // the target. finish then closes the host activity.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }

    /**
     * Uses the inherited showErrorDialog(ErrorDisplay) overload with a button that only dismisses,
     * so the current selection stays as it was.
     */
    private fun showCommonErrorDialog() {
        val title = getString(R.string.common_dialog_error_title)
        val description = getString(R.string.common_dialog_error_desc)

        showErrorDialog(ErrorDisplay(
                title,
                description,
                ErrorButton(
                        resources.getString(R.string.popup_dialog_ok_button),
                        ErrorButton.ButtonAction.JUST_DISMISS
                )
        ))
    }

    /**
     * The amount is read with getInt, so the !! never throws. payment_type and card_type are null
     * when there is no child or no selection yet.
     */
    private fun trackEvent(event: String) {
        val analyticsEvent = AnalyticsEvent(event)

        sendFirebaseEventAndParam(analyticsEvent,
                AnalyticsKeyValueParam("order_id",
                        arguments?.getString("ORDER_ID_EXTRA").orEmpty()),
                AnalyticsKeyValueParam("driver_id",
                        arguments?.getString("RIDER_ID_EXTRA").orEmpty()),
                AnalyticsKeyValueParam("tipping_amount",
                        arguments?.getInt("TIP_AMOUNT_EXTRA")!!
                                .toDouble().formatHalfUpMinTwo()),
                AnalyticsKeyValueParam("payment_type",
                        presenter?.getPhoneText()),
                AnalyticsKeyValueParam("card_type",
                        presenter?.getPaymentDisplay()?.cardType))
    }

    /**
     * Sent once per view creation from onViewCreated. It carries only the order, driver and tip,
     * since no payment has been chosen yet.
     */
    private fun trackReviewEvent() {
        val analyticsEvent = AnalyticsEvent("rider_rating_payment_review")

        sendFirebaseEventAndParam(analyticsEvent,
                AnalyticsKeyValueParam("order_id",
                        arguments?.getString("ORDER_ID_EXTRA").orEmpty()),
                AnalyticsKeyValueParam("driver_id",
                        arguments?.getString("RIDER_ID_EXTRA").orEmpty()),
                AnalyticsKeyValueParam("tipping_amount",
                        arguments?.getInt("TIP_AMOUNT_EXTRA")!!
                                .toDouble().formatHalfUpMinTwo()))
    }
}
