/*
 * Collects card details through data-bound inputs, hands submission to AddCardViewModel and reacts
 * to its LiveData streams. When the view model emits a result, its code launches
 * AddPaymentWebViewActivity. On RESULT_OK a flag is written to the previous back stack entry's
 * saved state and this screen pops; otherwise the returned error code goes to the view model's
 * handleErrorCode. The binding exists only between onCreateView and onDestroyView, and the view
 * model is created on first use through the injected factory.
 */
package th.co.selrira.features.payment.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import th.`in`.robinhood.payment.R
import th.co.selrira.common.errors.ApiError
import th.co.selrira.common.errors.DialogMessage
import th.co.selrira.common.m.FirebaseEvent
import th.co.selrira.common.n.BaseFragment
import th.co.selrira.common.t.FragmentInjectionHelper
import th.co.selrira.common.u.ConfirmCancelDialogFragment
import th.co.selrira.common.view.custom.MessageDialog
import th.co.selrira.common.z.handleBack
import th.co.selrira.common.z.ifTrue
import th.co.selrira.common.z.orElse
import th.co.selrira.features.payment.f.FragmentAddCardBinding
import th.co.selrira.features.payment.g.DaggerAddCardComponent
import th.co.selrira.features.payment.i.setupCardNameInput
import th.co.selrira.features.payment.i.setupCardNicknameInput
import th.co.selrira.features.payment.i.setupCardNumberInput
import th.co.selrira.features.payment.i.setupCvvInput
import th.co.selrira.features.payment.i.setupExpiryDateInput
import th.co.selrira.features.payment.l.AddCardViewModel
import th.co.selrira.k.m.a.AddCardResult
import th.co.selrira.view.activity.managepayment.AddPaymentWebViewActivity

class AddCardFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var _binding: FragmentAddCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used from view
     * callbacks.
     */
    private val binding: FragmentAddCardBinding get() = _binding!!

    /**
     * Lazy so the lateinit factory is read on first access rather than at construction, when it is
     * not yet set.
     */
    private val viewModelLazy: Lazy<AddCardViewModel> = lazy {
        ViewModelProvider(this, factory)[AddCardViewModel::class.java]
    }
    private val viewModel get() = viewModelLazy.value

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(AddPaymentWebViewActivity.ResultContract()) { pairResultData ->
            onAddCardResult(pairResultData)
        }

    private fun onAddCardResult(pairResultData: Pair<Int, Intent?>) {
        val resultCode = pairResultData.first
        val data = pairResultData.second
        // Example: RESULT_OK stores true under "card_added_success" and pops; any other code with
        // a null intent does nothing.
        ifTrue(resultCode == Activity.RESULT_OK) {
            // Let the previous screen know that a card was added
            findNavController().previousBackStackEntry?.savedStateHandle?.set("card_added_success", true)
            findNavController().popBackStack()
        }.orElse {
            data?.also { intent ->
                handleErrorCode(intent.getStringExtra("ERROR_MESSAGE_CODE"))
            }
        }
    }

    /**
     * No-op cancel callback for the error dialog.
     */
    private object AddCardFragmentEmptyAction : () -> Unit {
        override fun invoke() {}
    }

    private fun handleErrorCode(code: String?) {
        viewModel.handleErrorCode(code)
    }

    /**
     * Takes string resource ids from the view model's dialog stream and shows a single-button
     * dialog, with its message passed in the arguments bundle before show().
     */
    private fun showErrorDialog(errorTitle: Int, errorMessage: Int) {
        val title = getString(errorTitle)
        val message = getString(errorMessage)
        val okButton = getString(R.string.add_card_error_dialog_ok_button)
        val dialogMessage = DialogMessage(
            title = title,
            message = message,
            primaryButton = okButton
        )
        val confirmCancelDialogFragment =
            ConfirmCancelDialogFragment(onCancel = AddCardFragmentEmptyAction)
        val bundle = Bundle()
        bundle.putParcelable("DIALOG_MESSAGE_EXTRA", dialogMessage)
        confirmCancelDialogFragment.arguments = bundle
        confirmCancelDialogFragment.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        // Stops back presses and outside taps from closing the dialog, so only its button
        // dismisses it.
        confirmCancelDialogFragment.isCancelable = false
    }

    /**
     * A null title or message is shown as empty text, so the popup always appears.
     */
    private fun showErrorPopup(title: String?, message: String?) {
        MessageDialog(requireContext()).create().apply {
            val mTitle = title.orEmpty()
            setTitle(mTitle)
            val mMessage = message.orEmpty()
            setMessage(mMessage)
            val positiveButtonTitle = getString(R.string.add_card_error_dialog_ok_button)
            setPositiveButton(title = positiveButtonTitle, listener = ::dismissDialog)
        }.show()
    }

    /**
     * Has the two-argument shape the positive button listener takes, so it can be passed as a
     * function reference.
     */
    private fun dismissDialog(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    override fun inject() {
        DaggerAddCardComponent
            .builder()
            .fragmentHelper(FragmentInjectionHelper.create(this))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        _binding = FragmentAddCardBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData-backed expressions in the layout update and stop with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Sent on every view creation, including returns from the back stack.
        sendFirebaseEvent(FirebaseEvent("payment_add_card"))
    }

    override fun destroyPresenter() {
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are dropped in onDestroyView and added
        // again on the next onViewCreated.
        viewModel.result().observe(viewLifecycleOwner, ::observeResult)
        viewModel.loading().observe(viewLifecycleOwner, ::observeLoading)
        viewModel.snackBar().observe(viewLifecycleOwner, ::observeSnackBar)
        viewModel.error().observe(viewLifecycleOwner, ::observeError)
        viewModel.noInternet().observe(viewLifecycleOwner, ::observeNoInternet)
        viewModel.dialog().observe(viewLifecycleOwner, ::observeDialog)
    }

    private fun observeResult(result: AddCardResult) {
        // The result's code is the string input given to the web view activity.
        resultLauncher.launch(result.code())
    }

    private fun observeLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    private fun observeSnackBar(message: String) {
        showSnackBar(
            message,
            th.`in`.robinhood.R.drawable.bg_common_snackbar_error,
            th.`in`.robinhood.R.drawable.ic_common_snack_bar_error
        )
    }

    private fun observeError(error: ApiError) {
        showErrorPopup(error.title(), error.message())
    }

    /**
     * The Unit payload carries no data; each emission simply shows the popup.
     */
    private fun observeNoInternet(unit: Unit) {
        showPopupNoInternet()
    }

    private fun observeDialog(titleAndMessagePair: Pair<Int, Int>) {
        showErrorDialog(titleAndMessagePair.first, titleAndMessagePair.second)
    }

    /**
     * Each card input gets its setup extension plus a focus listener that tells the view model
     * which CardField gained focus.
     */
    private fun setupViews() {
        binding.layoutHeader.ivBack.setOnClickListener(::onBackClick)
        binding.btnPrimary.setOnClickListener(::onSubmitClick)
        binding.layoutHeader.tvTitle.text = resources.getString(R.string.add_payment_method_toolbar)
        binding.etCardName.setupCardNameInput()
        binding.etCardName.setOnFocusListener {
            viewModel.onFocus(CardField.CARD_NAME)
        }
        binding.etCardNumber.setupCardNumberInput()
        binding.etCardNumber.setOnFocusListener {
            viewModel.onFocus(CardField.CARD_NUMBER)
        }
        binding.etCardExpiryDate.setupExpiryDateInput()
        binding.etCardExpiryDate.setOnFocusListener {
            viewModel.onFocus(CardField.CARD_EXPIRY_DATE)
        }
        binding.etCVV.setupCvvInput()
        binding.etCVV.setOnFocusListener {
            viewModel.onFocus(CardField.CARD_CVV)
        }
        binding.etCardNickname.setupCardNicknameInput()
        binding.etCardNickname.setOnFocusListener {
            viewModel.onFocus(CardField.CARD_NICKNAME)
        }
        // System back logs an event and then pops this destination.
        handleBack {
            sendFirebaseEvent(FirebaseEvent("payment_add_card_back"))
            findNavController().popBackStack()
        }
    }

    private fun onBackClick(view: View) {
        // Goes through the dispatcher so the header arrow runs the same handler as system back,
        // including its analytics event.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSubmitClick(view: View) {
        sendFirebaseEvent(FirebaseEvent("payment_add_card_submit"))
        viewModel.submit()
    }

    /**
     * Passed to viewModel.onFocus to name the focused input.
     */
    enum class CardField {
        CARD_NAME,
        CARD_NUMBER,
        CARD_EXPIRY_DATE,
        CARD_CVV,
        CARD_NICKNAME
    }
}
