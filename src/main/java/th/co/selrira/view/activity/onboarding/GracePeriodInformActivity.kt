/*
 * Shows a notice built from a request date and a period date, and offers a contact button that can
 * end in the phone dialer. onCreate reads the validation data from the intent, attaches the
 * presenter with this screen as its view, and asks it to load contact details for the current
 * language. The view callback showDialog fills the texts and wires the contact button. showToast
 * receives a call center number, stores it and requests the CALL_PHONE permission.
 * onRequestPermissionsResult then either opens the dialer with that number or, when the system
 * will no longer prompt, offers a dialog that leads to the app settings.
 */
package th.co.selrira.view.activity.onboarding

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import app.dialog.ConfirmDialog
import app.display3.AuthenticationMobileValidationDisplay
import app.language.ContactDetailsPresenter
import app.ui.binding.GracePeriodInformBinding
import app.ui.binding.ToolbarNormalTitleBinding
import app.ui.model.ToolbarType
import javax.inject.Inject
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import res.ids.setOnClickAction
import view.ActionView

class GracePeriodInformActivity:
    BaseActivity(),
    ActionView {
    @Inject
    lateinit var presenter: ContactDetailsPresenter
    private lateinit var binding: GracePeriodInformBinding
    private lateinit var toolBarBinding: ToolbarNormalTitleBinding

    /**
     * Written by showToast before the permission request and read by dialCallCenter once the
     * result returns, so it carries the number across the permission round trip.
     */
    private var callCenterNumber: String? = null

    /**
     * Null when the extra is absent; it is passed to the presenter as it is.
     */
    private var authenticationMobileValidation: AuthenticationMobileValidationDisplay? = null

    companion object {
        private const val AUTHENTICATION_MOBILE_VALIDATION_EXTRA = "AUTHENTICATION_MOBILE_VALIDATION_EXTRA"
        /**
         * Marks this screen's call permission request. onRequestPermissionsResult ignores results
         * carrying any other code.
         */
        private const val CALL_PHONE_REQUEST_CODE = 9

        @JvmStatic
        fun createIntent(
            context: Context,
            authenticationMobileValidation: AuthenticationMobileValidationDisplay
        ): Intent {
            return Intent(context, GracePeriodInformActivity::class.java).apply {
                putExtra(AUTHENTICATION_MOBILE_VALIDATION_EXTRA, authenticationMobileValidation)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GracePeriodInformBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
        setContentView(binding.root)
        // From API 33 the typed overload is used, which checks the stored value's class. Older
        // versions use the untyped call, whose result type is inferred from the field.
        authenticationMobileValidation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                AUTHENTICATION_MOBILE_VALIDATION_EXTRA,
                AuthenticationMobileValidationDisplay::class.java
            )
        } else {
            intent.getParcelableExtra(
                AUTHENTICATION_MOBILE_VALIDATION_EXTRA
            )
        }
        presenter.attachView(this)
        presenter.loadContactDetails(authenticationMobileValidation, getCurrentLanguage())
        setupActionBar(toolBarBinding.toolbar)
    }

    /**
     * The description uses periodDate and the header detail uses requestDate as format arguments.
     * The contact button does not dial directly; it passes mobileNumber to the presenter.
     */
    override fun showDialog(
        requestDate: String,
        periodDate: String,
        mobileNumber: String
    ) {
        binding.run {
            tvDescription.text = getString(
                R.string.grace_period_inform_description,
                periodDate
            )
            customOnboardingHeader.run {
                setSubTitle(getString(R.string.grace_period_inform_subtitle))

                setDetail(getString(R.string.grace_period_inform_detail, requestDate))
            }
            btContact.setOnClickAction {
                presenter.updateMobileNumber(mobileNumber)
            }
        }
    }

    /**
     * No toast is shown here: the number is stored first and then the permission request starts.
     */
    override fun showToast(callCenterNumber: String) {
        this.callCenterNumber = callCenterNumber
        requestCallPermission()
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        showBackButton(R.drawable.ic_common_arrow_left_gray)
        setToolbarBackGroundColor(color = R.color.white, toolbar = toolbar)
        setStatusBarColor(R.color.white)
    }

    /**
     * The toolbar home button goes through the back dispatcher so it acts like a system back
     * press. Other items return false, so they are not consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> false
        }
    }

    private fun requestCallPermission() {
        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), CALL_PHONE_REQUEST_CODE)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user. Nothing happens if no number was stored.
     */
    private fun dialCallCenter() {
        callCenterNumber?.let {
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")).also { intent ->
                startActivity(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, as when the request is interrupted, leads to no action.
        // Only the first entry is checked because a single permission was requested.
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> dialCallCenter()
                    PackageManager.PERMISSION_DENIED -> {
                        // After a denial, false here means the system will not show the prompt
                        // again, so the user is pointed to settings. For example, grantResults
                        // [PERMISSION_DENIED] with no rationale shows the dialog; when the
                        // rationale is true, nothing is shown.
                        if (!shouldShowCallPhoneRationale(Manifest.permission.CALL_PHONE)) {
                            showCallPermissionDialog()
                        }
                    }
                }
            }
        }
    }

    private fun shouldShowCallPhoneRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    private fun showCallPermissionDialog() {
        ConfirmDialog(this).newTransparentDialog()
            .setTitleText(getString(R.string.common_popup_allow_call_phone_title))
            .setDescription(getString(R.string.common_popup_allow_call_phone_message))
            .setSecondaryButton(getString(R.string.common_popup_allow_call_phone_ok)) { dialog, _ ->
                onOpenSettingsClicked(dialog)
            }
            .show()
    }

    /**
     * The dialog is dismissed first, and opening the settings is then left to
     * navigateToSettingApp.
     */
    private fun onOpenSettingsClicked(dialog: DialogInterface) {
        dialog.dismiss()
        navigateToSettingApp()
    }
}
