/*
 * Hosts the add-card form. It inflates a data-bound layout tied to AddCardViewModel, gives each
 * field an input filter and focus reporting, and turns the view model's LiveData signals into
 * loading indicators, snackbars, dialogs, bottom sheets and activity results. When the navigate
 * event fires, the pending payment result goes through the shared ResultDispatcher, whose listener
 * either opens the payment web page or shows an error. The web page's outcome returns through
 * activityResultLauncher, which asks the view model to submit the card on success. inject() must
 * fill factory before addCardViewModel is first read.
 */
package addcard

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.binding.ToolbarWithHeadingBinding
import app.components.ResultDispatcher
import app.di3.fragmentComponent
import app.errors.factories.DialogMessageDisplay
import app.firestore.callback.CollectionEventListener
import app.payment.input.applyCardNumberFormat
import app.payment.input.applyCvvFilter
import app.payment.input.applyExpiryFilter
import app.payment.input.applyNameFilter
import app.payment.input.applyShortNameFilter
import app.payment.ui.PaymentDetailBaseBinding
import app.util3.ifNullGet
import app.util3.ifTrueGet
import addcard2.AddCardViewModel
import com.linecorp.lich.component.lazyComponent
import dialog.ActionBottomSheet
import feature.payment.di.PaymentActivityComponent
import javax.inject.Inject
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.view.activity.paymentgateway.PGWWebViewActivity
import th.`in`.robinhood.payment.R
import ui.dialog.GradientButtonDialog

class AddCardFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding reads it with !!, so touching
     * binding outside that window throws.
     */
    private var _binding: PaymentDetailBaseBinding? = null
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding

    private val binding get() = _binding!!

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily so that factory, filled by inject(), is already set; scoped to this fragment,
     * so it survives configuration changes.
     */
    private val addCardViewModel: AddCardViewModel by lazy {
        ViewModelProvider(this, factory).get(AddCardViewModel::class.java)
    }

    private val sharedModel by lazyComponent(ResultDispatcher)

    override fun destroyPresenter() {
    }

    /**
     * Builds the payment component from the fragment component and injects this fragment, which
     * populates factory.
     */
    override fun inject() {
        PaymentActivityComponent.builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectMenuFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentDetailBaseBinding.inflate(inflater, container, false)
        // The toolbar is bound from the same root view, but unlike _binding it is not cleared in
        // onDestroyView.
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        binding.run {
            viewModel = addCardViewModel
            // Tying data binding to the view lifecycle stops LiveData from updating a destroyed
            // view.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding and toolbarBinding are already set.
        setupToolbar()
        setupListeners()
        observeViewModel()
        trackScreenView()
    }

    private fun setupToolbar() {
        toolbarBinding.headingText.text =
            resources.getString(R.string.add_payment_method_toolbar)
        toolbarBinding.toolbar.setNavigationIcon(th.`in`.robinhood.R.drawable.ic_common_arrow_left_gray)
    }

    private fun setupListeners() {
        toolbarBinding.toolbar.setNavigationOnClickListener {
            sendFirebaseEvent(AnalyticsEvent("payment_add_card_back"))
            // Back finishes the whole activity rather than popping the fragment, and sets no
            // result.
            requireActivity().finish()
        }

        binding.btnSubmit.setOnClickListener {
            sendFirebaseEvent(AnalyticsEvent("payment_add_card_submit"))
            // Validation and the request happen in the view model; outcomes arrive through the
            // observers in observeViewModel.
            addCardViewModel.submit()
        }

        // Each field gets its own input filter and reports to the view model, as a FocusField
        // value, when it gains focus.
        binding.etCardName.applyNameFilter()
        binding.etCardName.setOnFocusListener {
            addCardViewModel.onInputFocused(FocusField.CARD_NAME)
        }

        binding.etCardNumber.applyCardNumberFormat()
        binding.etCardNumber.setOnFocusListener {
            addCardViewModel.onInputFocused(FocusField.CARD_NUMBER)
        }

        binding.etCardExpiryDate.applyExpiryFilter()
        binding.etCardExpiryDate.setOnFocusListener {
            addCardViewModel.onInputFocused(FocusField.CARD_EXPIRY_DATE)
        }
        binding.etCVV.applyCvvFilter()
        binding.etCVV.setOnFocusListener {
            addCardViewModel.onInputFocused(FocusField.CARD_CVV)
        }

        binding.etCardNickname.applyShortNameFilter()
        binding.etCardNickname.setOnFocusListener {
            addCardViewModel.onInputFocused(FocusField.CARD_NICKNAME)
        }
    }

    private fun observeViewModel() {
        addCardViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        addCardViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showSnackBar(
                message,
                th.`in`.robinhood.R.drawable.bg_common_snackbar_error,
                th.`in`.robinhood.R.drawable.ic_common_snack_bar_error
            )
        }
        addCardViewModel.errorDialog.observe(viewLifecycleOwner) { (title, message) ->
            showErrorText(title, message)
        }

        // finishEvent is shown as a no-internet popup; it does not finish the activity here.
        addCardViewModel.finishEvent.observe(viewLifecycleOwner) {
            showPopupNoInternet()
        }
        // intPair carries string resource ids as (title, message), resolved in
        // showErrorBottomSheet.
        addCardViewModel.intPair.observe(viewLifecycleOwner) { (titleRes, messageRes) ->
            showErrorBottomSheet(titleRes, messageRes)
        }
        // Writes the stored user id into the view model's email field each time the view is
        // created.
        addCardViewModel.getEmailField().value = encryptedSharedPreferenceHelper.getUserId()

        addCardViewModel.getNavigateEvent().observe(viewLifecycleOwner) {
            // The payment result is read when the navigate event fires; if it is null, nothing
            // happens and no result code is set.
            val paymentData = addCardViewModel.getPaymentResult().value
            paymentData?.let {
                // Result code 200 is set before dispatching; a later card-saved event replaces it
                // with 100.
                requireActivity().setResult(200)
                sharedModel.dispatch(
                    it,
                    object : CollectionEventListener {
                        // The returned url opens in the payment web view, and its outcome is
                        // handled by activityResultLauncher.
                        override fun onCollectionAdded(url: String) {
                            hideLoading()
                            activityResultLauncher.launch(
                                PGWWebViewActivity.PaymentWebViewContract.WebViewArgs(url, null, null)
                            )
                        }

                        // Removed and changed outcomes both end loading and show the same generic
                        // try-again dialog; responseCode is not used.
                        override fun onCollectionRemoved(responseCode: String) {
                            hideLoading()
                            showErrorText(
                                getString(th.`in`.robinhood.R.string.common_dialog_error_title),
                                getString(th.`in`.robinhood.R.string.common_dialog_error_try_again)
                            )
                        }

                        override fun onCollectionChanged(responseCode: String) {
                            hideLoading()
                            showErrorText(
                                getString(th.`in`.robinhood.R.string.common_dialog_error_title),
                                getString(th.`in`.robinhood.R.string.common_dialog_error_try_again)
                            )
                        }
                    }
                )
            }
        }

        addCardViewModel.getCardSavedEvent().observe(viewLifecycleOwner) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("add_payment_info"),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam(
                    "content_group",
                    "SuperApp"
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(th.`in`.robinhood.R.string.superapp_addcard_screen)
                )
            )
            // Result code 100 tells the calling activity a card was saved, sent after the
            // add_payment_info analytics event.
            requireActivity().setResult(100)
            requireActivity().finish()
        }
    }

    /**
     * Called from onViewCreated, so the event is logged again each time the view is recreated.
     */
    private fun trackScreenView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_payment_addcard_click"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam(
                "content_group",
                "SuperApp"
            ),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(th.`in`.robinhood.R.string.superapp_payment_screen)
            )
        )
    }

    private fun showErrorBottomSheet(title: Int, errorMessage: Int) {
        // The confirm callback is empty, so confirming only closes the sheet.
        val bottomSheetCallBackDialog = ActionBottomSheet(
            confirmCallback = { }
        )
        val dialogData = DialogMessageDisplay(
            getString(title),
            getString(errorMessage),
            confirmText = getString(R.string.add_card_error_dialog_ok_button)
        )
        bottomSheetCallBackDialog.arguments = Bundle().apply {
            putParcelable("DIALOG_MESSAGE_EXTRA", dialogData)
        }
        bottomSheetCallBackDialog.show(
            childFragmentManager,
            "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG"
        )
        // Set after show; because the sheet cannot be cancelled, back presses and outside taps do
        // not close it.
        bottomSheetCallBackDialog.isCancelable = false
    }

    /**
     * A null title or message shows as empty text rather than failing.
     */
    private fun showErrorText(title: String?, message: String?) {
        val dialog =
            GradientButtonDialog(requireContext()).newTransparentDialog()
                .setTitleText(title ?: "")
                .setDescription(message ?: "")
        dialog.setButton(
            getString(R.string.add_card_error_dialog_ok_button)
        ) { dialogPop, _ ->
            dialogPop.dismiss()
        }.show()
    }


    /**
     * Identifies which input gained focus when passed to onInputFocused.
     */
    enum class FocusField {
        CARD_NAME,
        CARD_NUMBER,
        CARD_EXPIRY_DATE,
        CARD_CVV,
        CARD_NICKNAME
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(PGWWebViewActivity.PaymentWebViewContract()) { result ->
            val (resultCode, data) = result
            // A successful payment page submits the card; otherwise an error is shown when data came back
            (resultCode == Activity.RESULT_OK)
                .ifTrueGet { addCardViewModel.submitAddCard() }
                .ifNullGet {
                    // For a non-OK result, a system error is shown only when data came back;
                    // otherwise nothing is shown.
                    if (data != null) {
                        addCardViewModel.showSystemError()
                    }
                }
        }


    companion object {
        /**
         * Takes no arguments and sets no Bundle on the fragment.
         */
        fun newInstance(): AddCardFragment {
            return AddCardFragment()
        }
    }
}
