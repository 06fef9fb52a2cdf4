/*
 * Shows the user's saved payment cards for editing and lets them select, rename or delete one,
 * reporting each outcome by snackbar or by finishing the host activity. newInstance packs the card
 * list and an entry-point string into the arguments, and readArguments later hands them to
 * PaymentMethodsViewModel. The view model's methods LiveData fills the adapter, and the adapter's
 * callbacks lead back into view model calls. The result LiveData maps each DisplayState subtype to
 * one outcome. Analytics events are sent on landing and on each user action, and factory must be
 * injected before cardListViewModel is first read, since its lazy initializer uses it.
 */
package addcard

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ToolbarWithHeadingBinding
import app.di3.fragmentComponent
import dialog.CallbackMessageSheet
import app.errors.factories.DialogMessageDisplay
import app.common.enums.ServiceCategory
import javax.inject.Inject
import payment.list.PaymentMethodEditAdapter
import app.payment.ui.PaymentEditBinding
import feature.payment.di.PaymentActivityComponent
import app.basket.response.EditCardDetailDisplay
import app.state.DisplayState
import addcard2.PaymentMethodsViewModel
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.R
import th.`in`.robinhood.payment.R as PaymentR
import util.ifTrueGet

class EditCardFragment :
    BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws a
     * NullPointerException if it is read outside that window.
     */
    private var binding: PaymentEditBinding? = null
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding
    private val requireBinding get() = binding!!
    /**
     * Stays HOME's name when there are no arguments; readArguments overwrites it otherwise.
     */
    private var entryPointType: String = ServiceCategory.HOME.name

    /**
     * Uses this fragment as the ViewModelStoreOwner, so the view model is scoped to the fragment
     * rather than shared with the activity.
     */
    private val cardListViewModel: PaymentMethodsViewModel by lazy {
        ViewModelProvider(this, factory)[PaymentMethodsViewModel::class.java]
    }

    /**
     * Created on first access in setupRecyclerView, and its three callbacks only forward to this
     * fragment's handlers.
     */
    private val adapter: PaymentMethodEditAdapter by lazy {
        PaymentMethodEditAdapter(
            callbackEdit = {
                cardSelectedEdit(it)
            },
            callbackDelete = {
                cardSelectedDelete(it)
            },
            callbackEditConfirmClicked = { cardDetail, nickname ->
                changeNameClicked(cardDetail, nickname)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentEditBinding.inflate(inflater, container, false)
        // The toolbar lives inside the inflated layout, so it is bound from the same root instead
        // of being inflated separately.
        toolbarBinding = ToolbarWithHeadingBinding.bind(requireBinding.root)
        requireBinding.setViewModel(cardListViewModel)
        // The view lifecycle, not the fragment's, so data-binding observers stop when the view is
        // destroyed.
        requireBinding.lifecycleOwner = viewLifecycleOwner
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy while it sits on the
        // back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The adapter is attached and the observers are registered before readArguments calls
        // setMethods, so the first list reaches an attached adapter.
        setupRecyclerView()
        observeViewModel()
        setupToolbarNavigation()
        readArguments()
        trackPaymentEditCardClick()
        trackLandingView()
    }

    override fun destroyPresenter() {
    }

    override fun inject() {
        PaymentActivityComponent.builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectPaymentScreen(this)
    }

    private fun showDeleteError() {
        showErrorSnackBar(getString(PaymentR.string.payment_delete_error))
    }

    private fun showDeleteSuccess(cardName: String?) {
        // When ifTrueGet yields null, the elvis below falls back to cardName itself.
        val name = cardName.isNullOrBlank().ifTrueGet { "" }
        showSuccessSnackBar(getString(PaymentR.string.payment_delete_success, name ?: cardName))
    }

    private fun finishWithDeletedCard(cardMask: String?) {
        // As in showDeleteSuccess, a null from ifTrueGet falls back to the raw cardMask.
        val deletedCardMask = cardMask.isNullOrBlank().ifTrueGet { "" } ?: cardMask
        activity?.run {
            Intent().apply {
                putExtra("DELETED_CARD_MASK_EXTRA", deletedCardMask)
                // Inside apply, this is the Intent, while setResult and finish resolve to the
                // activity received by run.
                setResult(101, this)
                finish()
            }
        }
    }

    private fun showEditError() {
        showErrorSnackBar(getString(PaymentR.string.payment_edit_error))
    }

    private fun showEditSuccess() {
        showSuccessSnackBar(getString(PaymentR.string.payment_edit_success))
    }

    private fun showSuccessSnackBar(message: String) {
        showSnackBar(
            message = message,
            R.drawable.bg_common_snackbar_success,
            R.drawable.ic_common_snack_bar_success
        )
    }

    private fun showErrorSnackBar(message: String) {
        showSnackBar(
            message = message,
            R.drawable.bg_common_snackbar_error,
            R.drawable.ic_common_snack_bar_error
        )
    }

    private fun setupToolbarNavigation() {
        // Back finishes the whole activity rather than popping the fragment.
        toolbarBinding.toolbar.setNavigationOnClickListener {
            sendFirebaseEvent(AnalyticsEvent("payment_edit_back"))
            activity?.finish()
        }
    }

    private fun setupToolbar() {
        toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_common_arrow_left_gray)
        toolbarBinding.headingText.text = getString(PaymentR.string.payment_edit_toolbar)
    }

    private fun readArguments() {
        arguments?.run {
            // From API 33 the typed overload is used, and older versions fall back to the
            // deprecated untyped call.
            val paymentDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(
                    KEY_PAYMENT_CARD_LIST_EXTRA,
                    EditCardDetailDisplay::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayList(KEY_PAYMENT_CARD_LIST_EXTRA)
            }
            // paymentDetail is null when the key is absent, and that null is passed on unchanged.
            cardListViewModel.setMethods(paymentDetail)
            // The template turns a missing value into the text "null", so entryPointType becomes
            // "null" rather than keeping HOME.
            entryPointType = "${getString(ENTRY_POINT_PAYMENT_EXTRA)}"
        }
    }

    /**
     * Sends the event with the shared user_id, content_group and edit-card screen_name parameters.
     */
    private fun trackSuperAppEvent(
        eventName: String
    ) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam(
                "screen_name", getString(R.string.superapp_editcard_screen)
            )
        )
    }

    /**
     * Tagged with the payment screen name, unlike the other events here, which carry the edit-card
     * screen name.
     */
    private fun trackPaymentEditCardClick() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_payment_editcardclick_click"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_payment_screen))

        )
    }

    private fun trackLandingView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_editcard_landing_view"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_editcard_screen))
        )
    }

    private fun setupRecyclerView() {
        with(requireBinding) {
            cardList.adapter = adapter
            // A null animator means list changes are redrawn without change animations.
            cardList.itemAnimator = null
        }
    }

    private fun cardSelectedEdit(cardDetail: EditCardDetailDisplay) {
        // Passes the current list snapshot, which may be null before any list has been set.
        cardListViewModel.markSelectedById(cardDetail.paymentMethodId, cardListViewModel.methods.value)
    }

    private fun cardSelectedDelete(cardDetail: EditCardDetailDisplay) {
        sendFirebaseEvent(AnalyticsEvent("payment_edit_deletecard"))
        // The primary card gets its own confirmation text
        cardDetail.defaultMethodFlag?.ifTrueGet {
            showPrimaryDeleteDialog(cardDetail)
        } ?: showDeleteConfirmDialog(cardDetail)
    }

    /**
     * Deletion runs only from confirmCallback, and cancelling merely logs an event.
     */
    private fun showDeleteConfirmDialog(cardDetail: EditCardDetailDisplay) {
        val dialogMessage = DialogMessageDisplay(
            getString(PaymentR.string.payment_delete_title),
            getString(PaymentR.string.payment_delete_description),
            getString(PaymentR.string.payment_dialog_cancel),
            getString(PaymentR.string.payment_dialog_confirm)
        )
        val confirmationDialog =
            CallbackMessageSheet(
                cancelCallback = {
                    trackSuperAppEvent("superapp_editcard_deletecancel_click")
                },
                confirmCallback = {
                    trackSuperAppEvent("superapp_editcard_deleteconfirm_click")
                    cardListViewModel.deletePaymentMethod(cardDetail)
                }
            )
        confirmationDialog.arguments = Bundle().apply {
            putParcelable("DIALOG_MESSAGE_EXTRA", dialogMessage)
        }
        confirmationDialog.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        // Blocks dismissal by back press or outside touch, so the user has to pick one of the two
        // buttons.
        confirmationDialog.isCancelable = false
    }

    /**
     * Differs from showDeleteConfirmDialog only in its title and description strings, and it
     * deletes through the same view model call.
     */
    private fun showPrimaryDeleteDialog(cardDetail: EditCardDetailDisplay) {
        val dialogMessage = DialogMessageDisplay(
            getString(PaymentR.string.payment_delete_primary_title),
            getString(PaymentR.string.payment_delete_primary_description),
            getString(PaymentR.string.payment_dialog_cancel),
            getString(PaymentR.string.payment_dialog_confirm)
        )
        val confirmationDialog =
            CallbackMessageSheet(
                cancelCallback = {
                    trackSuperAppEvent("superapp_editcard_deletecancel_click")
                },
                confirmCallback = {
                    trackSuperAppEvent("superapp_editcard_deleteconfirm_click")
                    cardListViewModel.deletePaymentMethod(cardDetail)
                }
            )
        confirmationDialog.arguments = Bundle().apply {
            putParcelable("DIALOG_MESSAGE_EXTRA", dialogMessage)
        }
        confirmationDialog.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        confirmationDialog.isCancelable = false
    }

    /**
     * Logs the new nickname as an event parameter before the update is requested.
     */
    private fun changeNameClicked(
        cardDetail: EditCardDetailDisplay,
        nickname: String
    ) {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_editcard_nicknameedit_click"),
            AnalyticsKeyValueParam("card_nickname", nickname),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_editcard_screen))
        )
        // A nickname change goes through updateCardNickname, carrying the entry point read from
        // the arguments.
        cardListViewModel.updateCardNickname(cardDetail, nickname, entryPointType)
    }

    private fun observeViewModel() {
        cardListViewModel.isLoading.observe(viewLifecycleOwner) {
            // Each emission toggles the shared loading indicator.
            if (it) showLoading() else hideLoading()
        }
        cardListViewModel.errorDialog.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }

        cardListViewModel.methods.observe(viewLifecycleOwner) { editCardDetailDisplay ->
            adapter.submitList(null)
            adapter.submitList(editCardDetailDisplay)
        }

        cardListViewModel.result.observe(viewLifecycleOwner) {
            // Loading shows the edit error, Empty the edit success, Idle the delete error and Text
            // the delete success with its text, while Caption finishes the activity with the
            // caption as the deleted card mask.
            when (it) {
                is DisplayState.Loading -> showEditError()
                is DisplayState.Empty -> showEditSuccess()
                is DisplayState.Idle -> showDeleteError()
                is DisplayState.Text -> showDeleteSuccess(it.text)
                is DisplayState.Caption -> finishWithDeletedCard(it.caption)
            }
        }
    }

    /**
     * The keys are private, so newInstance is the only way the argument Bundle gets its expected
     * shape.
     */
    companion object Factory {
        private const val KEY_PAYMENT_CARD_LIST_EXTRA = "KEY_PAYMENT_CARD_LIST_EXTRA"
        private const val ENTRY_POINT_PAYMENT_EXTRA = "ENTRY_POINT_PAYMENT_EXTRA"
        /**
         * The fragment has no constructor parameters, so the list and entry point travel through
         * the arguments and readArguments can read them back.
         */
        fun newInstance(
            cardDetailList: ArrayList<EditCardDetailDisplay>,
            entryPointPaymentType: String
        ): EditCardFragment =
            EditCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        KEY_PAYMENT_CARD_LIST_EXTRA,
                        cardDetailList
                    )
                    putString(ENTRY_POINT_PAYMENT_EXTRA, entryPointPaymentType)
                }
            }
    }
}
