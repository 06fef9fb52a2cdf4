/*
 * Drives the account-deletion screen: the user picks a reason from a list, confirms in a bottom
 * sheet, and the view model submits the deletion. View model LiveData feeds back into dialogs, and
 * a successful deletion starts a chain: the push token is submitted, then the user is signed out.
 * Failure outcomes either return a result to the calling activity, close it, or just dismiss a
 * dialog. A call-center link asks for the phone permission and opens the dialer only if it is
 * granted.
 */
package th.co.selrira.features.profile.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.binding.ToolbarWithHeadingBinding
import app.common.enums.FieldLimit
import app.contract.RequestPermissionContract
import app.deleteaccount.DeleteAccountViewModel
import app.di3.fragmentComponent
import app.errors.factories.DialogMessageDisplay
import app.ui.menu.DeleteReasonAdapter
import dialog.ActionBottomSheet
import javax.inject.Inject
import modules.DaggerProfileComponent
import profile.bindings.FragmentDeleteAccountBinding
import th.co.selrira.common.base.BaseFragment
import ui.dialog.GradientButtonDialog

class DeleteAccountFragment : BaseFragment() {

    /**
     * Nulled in onDestroyView, so the `!!` accesses below are only valid between onCreateView and
     * onDestroyView.
     */
    private var binding: FragmentDeleteAccountBinding? = null
    private lateinit var customUiToolbarBinding: ToolbarWithHeadingBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so factory must already be injected when this is first read in onCreateView.
     */
    private val viewModel: DeleteAccountViewModel by lazy {
        ViewModelProvider(this, factory)[DeleteAccountViewModel::class.java]
    }

    /**
     * Selecting a reason stores it in the view model and unselecting clears it, so selectedReason
     * always mirrors the list's current choice.
     */
    private val adapter by lazy {
        DeleteReasonAdapter(
            onReasonSelected = {
                viewModel.selectReason(it)
            }, onReasonUnselected = {
                viewModel.resetReason()
            }
        )
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestPermissionContract()) { isGranted ->
            onCallPermissionResult(isGranted)
        }

    override fun inject() {
        DaggerProfileComponent.builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectDeleteAccountFragment(this)
    }

    override fun destroyPresenter() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        // The toolbar views sit inside the same inflated layout, so the toolbar binding is bound
        // to the root rather than inflated separately.
        customUiToolbarBinding = ToolbarWithHeadingBinding.bind(binding!!.root)
        binding!!.apply {
            viewModel = this@DeleteAccountFragment.viewModel
            // Using the view's lifecycle lets data-bound LiveData in the layout stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        // Observers are attached before loadData so the reasons emitted by loadReasons reach the
        // adapter.
        observeViewModel()
        loadData()
        logLandingView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupToolbar() {
        customUiToolbarBinding.apply {
            headingText.text =
                getString(th.`in`.robinhood.profile.R.string.delete_account_toolbar)
            toolbar.setNavigationIcon(th.`in`.robinhood.R.drawable.ic_common_arrow_left_gray)
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
        }
    }

    private fun setupViews() {
        binding!!.apply {
            rvReasonList.adapter = adapter
            btConfirm.setOnClickListener {
                // The view model's later popupText emission is what opens the confirmation sheet
                // observed below.
                this@DeleteAccountFragment.viewModel.showDescription(preferencesHelper.vaToggle)
            }
            tvSubtitle.setOnClickListener {
                requestCallPermission()
            }
            etReason.setOutlineInputType(FieldLimit.DELETE_REASON_OTHER)
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            loadingState.observe(viewLifecycleOwner) {
                if (it) showLoading() else hideLoading()
            }

            reasons.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }

            // The pair's first value is success. On failure the dialog gets result true, so
            // dismissing it returns a failure result to the caller. On success the FCM token is
            // submitted, and tokenUpdated then triggers sign-out.
            deleteResult.observe(viewLifecycleOwner) {
                if (!it.first) {
                    showDialog(it.second.titleText, it.second.messageOrEmpty, true)
                } else {
                    viewModel.submitPushToken(encryptedSharedPreferenceHelper.getFcmToken())
                }
            }

            // Result false makes the OK button close the activity.
            errorDialog.observe(viewLifecycleOwner) { (title, message) ->
                showDialog(title, message, false)
            }

            // Result null makes the OK button only dismiss the dialog and stay on the screen.
            errorDisplay.observe(viewLifecycleOwner) { (title, message) ->
                showDialog(title, message, null)
            }

            popupText.observe(viewLifecycleOwner) {
                showConfirmCancelBottomSheet(it)
            }

            tokenUpdated.observe(viewLifecycleOwner) { super.signOutCurrentUser() }
        }
    }

    private fun loadData() {
        viewModel.loadReasons()
    }

    /**
     * Null title or message is shown as empty text rather than failing. The result value selects
     * what happens after OK, as handled in onResultDialogButton.
     */
    private fun showDialog(title: String?, message: String?, result: Boolean?) {
        GradientButtonDialog(requireContext())
            .newTransparentDialog()
            .setTitleText(title ?: "")
            .setDescription(message ?: "")
            .setButton(getString(th.`in`.robinhood.R.string.common_dialog_ok)) { dialog, which ->
                onResultDialogButton(result, dialog, which)
            }
            .show()
    }

    private fun onResultDialogButton(result: Boolean?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (result) {
            true -> setFailureResult()
            false -> requireActivity().finish()
            null -> {}
        }
    }

    /**
     * RESULT_OK is returned even for a failed deletion; the caller tells them apart by the
     * "FAILURE" value under the "DELETE_ACCOUNT_DATA" extra.
     */
    private fun setFailureResult() {
        val intent = Intent()
        intent.putExtra("DELETE_ACCOUNT_DATA", "FAILURE")
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun requestCallPermission() {
        permissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    /**
     * A denied permission does nothing, with no message shown.
     */
    private fun onCallPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            dialCallCenter()
        }
    }

    private fun dialCallCenter() {
        // ACTION_DIAL only fills in the dialer and does not place the call, so the user still
        // confirms the call there.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(getString(th.`in`.robinhood.profile.R.string.delete_account_call_center_number))
        }
        startActivity(intent)
    }

    private fun showConfirmCancelBottomSheet(
        message: String,
    ) {
        // The message passes to the sheet as a parcelable argument under "DIALOG_MESSAGE_EXTRA",
        // so the sheet reads it from its arguments.
        val dialogMessage = DialogMessageDisplay(
            title = getString(th.`in`.robinhood.profile.R.string.delete_account_confirm_pop_up_title),
            message = message,
            cancelText = getString(th.`in`.robinhood.R.string.common_cancel),
            confirmText = getString(th.`in`.robinhood.R.string.common_confirm),
        )
        val bottomSheet = ActionBottomSheet(
            cancelCallback = { },
            confirmCallback = {
                logConfirmClick()
                viewModel.submitDeletion()
            }
        )
        val bundle = Bundle()
        bundle.putParcelable("DIALOG_MESSAGE_EXTRA", dialogMessage)
        bottomSheet.arguments = bundle


        bottomSheet.show(
            childFragmentManager,
            "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG"
        )
        // Makes the sheet non-cancelable, so back presses and outside taps cannot dismiss it and
        // the user must choose cancel or confirm.
        bottomSheet.isCancelable = false
    }

    private fun logConfirmClick() {
        // Sends an empty reason when nothing is selected, e.g. if the selection was cleared before
        // confirming.
        val deleteReasonName = viewModel.selectedReason.value?.name ?: ""
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_accountdelete_confirm_click"),
            AnalyticsKeyValueParam("reason", deleteReasonName),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(th.`in`.robinhood.profile.R.string.superapp_accountdelete_screen)),
        )
    }

    private fun logLandingView() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_accountdelete_landing_view"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(th.`in`.robinhood.profile.R.string.superapp_accountdelete_screen)),
        )
    }

    companion object
}
