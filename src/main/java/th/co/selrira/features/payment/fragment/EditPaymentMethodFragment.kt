/*
 * Shows the screen where a user renames, edits and deletes saved payment cards, driven by an
 * EditPaymentMethodViewModel. onViewCreated sets up the toolbar, the card adapter, the LiveData
 * observers and back handling, and then passes the card list from the fragment arguments to the
 * view model. From there the view model's LiveData drives the loading state, error dialogs, the
 * list contents and the result snackbars. Adapter callbacks send card actions to the view model,
 * and a delete first needs a non-cancelable confirmation sheet whose text differs for the primary
 * card. The lazy view model reads factory, so inject must run before onCreateView first touches
 * it.
 */
package th.co.selrira.features.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import th.co.selrira.common.analytics.FirebaseEvent
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.common.di.FragmentInjectionHelper
import th.co.selrira.common.dialog.ConfirmCancelBottomSheet
import th.co.selrira.common.errors.ApiError
import th.co.selrira.common.errors.DialogMessage
import th.co.selrira.common.extensions.addOnBackPressedCallback
import th.co.selrira.common.extensions.ifTrue
import th.co.selrira.features.payment.adapter.PaymentCardAdapter
import th.co.selrira.features.payment.databinding.PaymentMethodEditBinding
import th.co.selrira.features.payment.di.DaggerPaymentComponent
import th.co.selrira.features.payment.event.PaymentEditEvent
import th.co.selrira.features.payment.viewmodel.EditPaymentMethodViewModel
import th.co.selrira.model.payment.paymentmethodlist.PaymentMethodDetailDisplay
import th.`in`.robinhood.R as CommonR
import th.`in`.robinhood.payment.R

class EditPaymentMethodFragment : BaseFragment() {
    private var _binding: PaymentMethodEditBinding? = null
    /**
     * Throws a NullPointerException outside the window from onCreateView to onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance, so the same adapter is attached again to each new view;
     * its three callbacks are this fragment's card-action methods.
     */
    private val adapter by lazy {
        PaymentCardAdapter(
            ::cardSelectedEdit,
            ::cardSelectedDelete,
            ::changeNameClicked
        )
    }
    /**
     * Reading this before factory is injected throws UninitializedPropertyAccessException, since
     * factory is lateinit.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, factory).get(EditPaymentMethodViewModel::class.java)
    }
    override fun inject() {
        DaggerPaymentComponent.builder()
            .buildBaseComponent(FragmentInjectionHelper.buildBaseComponent(this))
            .build()
            .inject(this)
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    override fun destroyPresenter() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model and viewLifecycleOwner are set so that binding expressions observe
        // LiveData only while the view exists.
        _binding = PaymentMethodEditBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@EditPaymentMethodFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing _binding releases the view hierarchy; any later use of binding throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarIcon()
        setupRecyclerView()
        observeViewModel()
        setupNavigation()
        // Runs after the observers are registered, and passes null when there are no arguments or
        // the key is absent.
        loadCardsFromArguments()
        sendFirebaseEvent(FirebaseEvent("payment_edit"))
    }

    private fun setupToolbarIcon() {
        binding.toolbar.setNavigationIcon(CommonR.drawable.ic_common_arrow_left_gray)
    }

    private fun loadCardsFromArguments() {
        viewModel.setPaymentCardList(
            arguments?.getParcelableArrayList<PaymentMethodDetailDisplay>("KEY_PAYMENT_CARD_LIST_EXTRA"))
    }

    private fun setupRecyclerView() {
        binding.cardList.adapter = adapter
        // With no item animator, the clear-then-resubmit in handleCardList does not animate every
        // row.
        binding.cardList.itemAnimator = null
    }

    private fun setupNavigation() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // The toolbar arrow goes through the activity's back dispatcher in onNavigationClick, so
        // it can reach the same handling as the system back button: log the event, then navigate
        // up.
        addOnBackPressedCallback {
            sendFirebaseEvent(FirebaseEvent("payment_edit_back"))
            findNavController().navigateUp()
        }
    }

    private fun observeViewModel() {
        viewModel.isLoading().observe(viewLifecycleOwner, ::handleLoading)
        viewModel.error().observe(viewLifecycleOwner, ::handleError)
        viewModel.paymentCardList().observe(viewLifecycleOwner, ::handleCardList)
        viewModel.paymentEditEvent().observe(viewLifecycleOwner, ::handleEditResult)
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun handleError(error: ApiError) {
        showErrorDialog(error)
    }

    private fun handleCardList(cardList: List<PaymentMethodDetailDisplay>) {
        // Clear the list first so every item is bound again
        adapter.submitList(null)
        adapter.submitList(cardList)
    }

    private fun handleEditResult(editError: PaymentEditEvent?) {
        // A null event matches no branch and does nothing; only DeleteSuccess carries data, the
        // card nickname.
        when (editError) {
            is PaymentEditEvent.EditError -> showEditError()
            is PaymentEditEvent.EditSuccess -> showEditSuccess()
            is PaymentEditEvent.DeleteError -> showDeleteError()
            is PaymentEditEvent.DeleteSuccess -> showDeleteSuccess(editError.cardNickname)
        }
    }

    private fun changeNameClicked(card: PaymentMethodDetailDisplay, name: String) {
        sendFirebaseEvent(FirebaseEvent("payment_edit_nickname"))
        viewModel.changeNickName(card, name)
    }

    private fun cardSelectedDelete(card: PaymentMethodDetailDisplay) {
        sendFirebaseEvent(FirebaseEvent("payment_edit_deletecard"))
        // A primary card gets a different warning dialog, but both dialogs call deleteCard in the
        // same way on confirm and differ only in text and analytics names.
        if (viewModel.primaryPaymentMethod(card)) {
            showPrimaryDeleteDialog(card)
        } else {
            showDeleteConfirmDialog(card)
        }
    }

    private fun cardSelectedEdit(card: PaymentMethodDetailDisplay) {
        // Passes the list's current value, which is null if the list LiveData has not emitted yet.
        viewModel.selectEditCard(card.uuid, viewModel.paymentCardList().value)
    }

    private fun onNavigationClick(v: View) = requireActivity().onBackPressedDispatcher.onBackPressed()

    private fun showEditError() = showErrorSnackBar(getString(R.string.payment_edit_error))

    private fun showEditSuccess() = showSuccessSnackBar(getString(R.string.payment_edit_success))

    private fun showSuccessSnackBar(message: String) = showSnackBar(
        message,
        CommonR.drawable.bg_common_snackbar_success,
        CommonR.drawable.ic_common_snack_bar_success)

    private fun showErrorSnackBar(message: String) = showSnackBar(
        message,
        CommonR.drawable.bg_common_snackbar_error,
        CommonR.drawable.ic_common_snack_bar_error)

    private fun showDeleteError() {
        showErrorSnackBar(getString(R.string.payment_delete_error))
    }

    private fun showDeleteSuccess(cardNickname: String?) {
        // A missing or blank nickname is shown as an empty string
        val nameOrEmpty = cardNickname.isNullOrBlank().ifTrue { "" } ?: cardNickname
        // The nickname is inserted into the payment_delete_success format string.
        showSuccessSnackBar(getString(R.string.payment_delete_success, nameOrEmpty))
    }

    private fun showDeleteConfirmDialog(card: PaymentMethodDetailDisplay) {
        val message = DialogMessage(
            getString(R.string.payment_delete_title),
            getString(R.string.payment_delete_description),
            getString(R.string.payment_dialog_cancel),
            getString(R.string.payment_dialog_confirm))
        // Cancel only logs an event. Confirm logs and then deletes, and the outcome comes back
        // through paymentEditEvent to handleEditResult as DeleteSuccess or DeleteError.
        val confirmCancelBottomSheet = ConfirmCancelBottomSheet(
            onCancel = { sendFirebaseEvent(FirebaseEvent("payment_edit_delete_cancel")) },
            onConfirmCallback = {
                sendFirebaseEvent(FirebaseEvent("payment_edit_delete_confirm"))
                viewModel.deleteCard(card)
            })
        // The dialog text is passed to the sheet as a Parcelable argument under
        // DIALOG_MESSAGE_EXTRA.
        confirmCancelBottomSheet.arguments = Bundle().apply {
            putParcelable(
                "DIALOG_MESSAGE_EXTRA",
                message)
        }
        confirmCancelBottomSheet.show(
            childFragmentManager,
            "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        // Set after show(), but show() only commits a transaction, so the dialog is still created
        // non-cancelable and back presses or outside taps do not dismiss it.
        confirmCancelBottomSheet.isCancelable = false
    }

    private fun showPrimaryDeleteDialog(card: PaymentMethodDetailDisplay) {
        val message = DialogMessage(
            getString(R.string.payment_delete_primary_title),
            getString(R.string.payment_delete_primary_description),
            getString(R.string.payment_dialog_cancel),
            getString(R.string.payment_dialog_confirm))
        // Same flow as showDeleteConfirmDialog, with the primary-card texts and separate analytics
        // event names.
        val confirmCancelBottomSheet = ConfirmCancelBottomSheet(
            onCancel = { sendFirebaseEvent(FirebaseEvent("payment_edit_delete_primary_cancel")) },
            onConfirmCallback = {
                sendFirebaseEvent(FirebaseEvent("payment_edit_delete_primary_confirm"))
                viewModel.deleteCard(card)
            })
        confirmCancelBottomSheet.arguments = Bundle().apply {
            putParcelable(
                "DIALOG_MESSAGE_EXTRA",
                message)
        }
        confirmCancelBottomSheet.show(
            childFragmentManager,
            "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        // Also non-cancelable, so the user must choose cancel or confirm.
        confirmCancelBottomSheet.isCancelable = false
    }
}
