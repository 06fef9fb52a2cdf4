/*
 * Shows the payment method picked for a rider rating and tipping flow, loads it through
 * PaymentMethodViewModel and mirrors its toggle state on screen. Order id, rider id and tip amount
 * arrive as arguments from newInstance and go only into analytics events. The host must call
 * setPaymentEntryPoint before the fragment resumes, because onResume and the payment picker click
 * both read that lateinit field. The host also sets a BooleanListener, and without it the payment
 * display observer does nothing. The host can read the current display and phone text back through
 * the getters.
 */
package rating3

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.linecorp.lich.component.component
import pelnerix.databinding.FragmentSelectPaymentBinding
import di.fragmentComponent
import app.listeners.OrderProcessListener
import app.common.enums.FieldLimit
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import navigation.IntentFactory
import app.listeners2.BooleanListener
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import th.co.selrira.view.activity.help.HelpActivity
import th.`in`.robinhood.R
import util.formatHalfUpMinTwo
import util.setGone
import app.di.factories.PaymentMethodViewModel
import javax.inject.Inject

class PaymentSelectFragment : BaseFragment(),
    OrderProcessListener {
    private var _binding: FragmentSelectPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * touch it.
     */
    private val binding get() = _binding!!
    private val presenter: IntentFactory by component(IntentFactory)

    /**
     * Reading it before setPaymentEntryPoint throws UninitializedPropertyAccessException, and
     * onResume reads it.
     */
    private lateinit var paymentEntryPoint: String

    private var listener: BooleanListener? = null

    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    /**
     * Built on first access, so factory must already be injected by inject() at that point.
     */
    private val viewModel: PaymentMethodViewModel by lazy {
        ViewModelProvider(this, factory).get(
            PaymentMethodViewModel::class.java
        )
    }

    override fun inject() {
        DaggerRatingAndTippingComponent.builder()
            .fragmentComponent(fragmentComponent())
            .build()
            .inject(this@PaymentSelectFragment)
    }

    override fun destroyPresenter() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectPaymentBinding.inflate(inflater, container, false)
        // Lets data-binding expressions on viewModel LiveData update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When isPaymentChanged is true (set through setToggleEnabled), the reload is skipped and
        // the current payment display is kept.
        if (!viewModel.isPaymentChanged)
            viewModel.loadPaymentMethod(paymentEntryPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is usually where the lazy viewModel is first created.
        binding.setViewModel(viewModel)
        logReviewEvent()
        observeViewModel()
        setupClickListeners()
    }

    // edit text listener callback
    override fun onOrderAction(outlineInputType: FieldLimit, text: String) {
        updateDisplay()
    }

    // edit text listener callback
    override fun onOrderActionWithDetail(
        outlineInputType: FieldLimit,
        state: String,
        text: String
    ) {
        updateDisplay()
    }

    fun setPaymentEntryPoint(paymentEntryPoint: String) {
        this.paymentEntryPoint = paymentEntryPoint
    }

    fun setListener(listener: BooleanListener) {
        this.listener = listener
    }

    fun setToggleEnabled(enabled: Boolean) {
        // The name differs from the field: this writes isPaymentChanged, which controls whether
        // onResume reloads.
        viewModel.isPaymentChanged = enabled
    }

    fun showDisabledOverlay() {
        // Dims the payment card by drawing a 60%-alpha white foreground over it. The observer
        // below undoes this with a transparent drawable.
        binding.selectedPaymentDetailsBinding.containerLayout.setForeground(
            ColorDrawable(
                requireContext().getColor(
                    R.color.white_alpha_60
                )
            )
        )
        binding.selectedPaymentDetailsBinding.titleEditText.showDisableState()
    }

    fun getPaymentDisplay(): DefaultPaymentDisplay? {
        return viewModel.paymentDisplayLiveData.value
    }

    fun getPhoneText(): String {
        // Returns an empty string while no phone text has been emitted.
        return viewModel.paymentStringLiveData.value ?: ""
    }

    private fun updateDisplay() {
        // Does nothing until a display has loaded. After that it hides the phone field and passes
        // isToggleON to the listener.
        val defaultPaymentDisplay = getPaymentDisplay()

        defaultPaymentDisplay?.let {
            val numView = binding.selectedPaymentDetailsBinding.titleEditText
            numView.setGone()
            listener?.onToggle(defaultPaymentDisplay!!.isToggleON)
        }

    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.errorDialog.observe(viewLifecycleOwner) { errorDisplay ->
            showErrorDialog(errorDisplay)
        }

        viewModel.paymentDisplayLiveData.observe(viewLifecycleOwner) { display ->
            if (listener != null) {
                updateDisplay()
                // A null display, or a display whose toggle is on, clears the overlay and restores
                // the field's default state. Only a non-null display with the toggle off dims the
                // card.
                if (display != null && !display.isToggleON) showDisabledOverlay() else {
                    binding.selectedPaymentDetailsBinding.containerLayout.setForeground(
                        ColorDrawable(
                            requireContext().getColor(
                                R.color.transparent
                            )
                        )

                    )
                    binding.selectedPaymentDetailsBinding.titleEditText.showDefaultState()

                }

            }
        }

    }

    private fun setupClickListeners() {
        binding.helpBinding.choosePaymentMethod.setOnClickListener {
            logSelectPaymentEvent()
            // The picker intent is built from paymentEntryPoint, so a tap before it is set throws.
            startActivity(presenter.createIntent(paymentEntryPoint))
        }

        binding.headerBinding.helpButtonExtension.setOnClickListener {
            context?.let { it.startActivity(HelpActivity.createIntent(it)) }
        }

        val numView = binding.selectedPaymentDetailsBinding.titleEditText
        numView.setEditTextListener(this)
        numView.setOutlineInputType(FieldLimit.PHONE_NUMBER)

        // A tap outside the field leaves focus only when the field reports the literal
        // "FOCUS_STATE". In that case it resets the field and hides the keyboard.
        binding.rootLayout.setOnClickListener {
            val wentThrough =
                binding.selectedPaymentDetailsBinding.titleEditText.getStateEditText() == "FOCUS_STATE"
            if (wentThrough) {
                binding.selectedPaymentDetailsBinding.titleEditText.showDefaultState()
                hideKeyboard()
            }

        }
    }

    private fun logSelectPaymentEvent() {
        val analyticsEvent = AnalyticsEvent("rider_rating_payment_select_payment")
        // A missing argument sends an empty string rather than skipping the parameter.
        val cId =
            arguments?.getString(ORDER_ID_EXTRA) ?: ""

        val drId =
            arguments?.getString(RIDER_ID_EXTRA) ?: ""

        sendFirebaseEventAndParam(
            analyticsEvent,
            *arrayOf(
                AnalyticsKeyValueParam("order_id", cId),
                AnalyticsKeyValueParam("driver_id", drId)
            )
        )

    }

    private fun logReviewEvent() {
        val analyticsEvent = AnalyticsEvent("rider_rating_payment_review")
        val cId =
            arguments?.getString(ORDER_ID_EXTRA) ?: ""

        val drId =
            arguments?.getString(RIDER_ID_EXTRA) ?: ""

        // Throws if the fragment has no arguments. A Bundle without the key gives 0.
        val tipCost = arguments?.getInt(TIP_AMOUNT_EXTRA)!!

        sendFirebaseEventAndParam(
            analyticsEvent,
            *arrayOf(
                AnalyticsKeyValueParam("order_id", cId),
                AnalyticsKeyValueParam("driver_id", drId),
                AnalyticsKeyValueParam(
                    "tipping_amount",
                    formatHalfUpMinTwo(tipCost)
                )
            )
        )
    }

    companion object {
        private const val ORDER_ID_EXTRA = "ORDER_ID_EXTRA"
        private const val RIDER_ID_EXTRA = "RIDER_ID_EXTRA"
        private const val TIP_AMOUNT_EXTRA = "TIP_AMOUNT_EXTRA"
        private const val SERVICE_TYPE_EXTRA = "SERVICE_TYPE_EXTRA"

        // call new Instance
        fun newInstance(
            orderId: String,
            riderId: String,
            tipAmount: Int,
            serviceType: String
        ): PaymentSelectFragment {
            // Stores all four values in arguments so they survive fragment recreation, and the
            // analytics methods read them back from there.
            return PaymentSelectFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_ID_EXTRA, orderId)
                    putString(RIDER_ID_EXTRA, riderId)
                    putInt(TIP_AMOUNT_EXTRA, tipAmount)
                    putString(SERVICE_TYPE_EXTRA, serviceType)
                }
            }
        }
    }
}
