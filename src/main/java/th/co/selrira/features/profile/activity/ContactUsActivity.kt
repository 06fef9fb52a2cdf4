/*
 * Shows the contact-us screen: a menu list loaded by the presenter, where each entry leads to an
 * action. On create, the activity registers itself with the presenter and asks it to load the menu
 * for the current language and the stored contact list. It also sends a landing analytics event.
 * The presenter sends entries back through showMenu. Selections forwarded from onValueChanged end
 * in one of the show methods, which open the dialer, the chat app, a browser or an email chooser.
 * Calling the call center first requests CALL_PHONE, and the permission result decides whether to
 * dial or to send the user to settings.
 */
package th.co.selrira.features.profile.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.appcompat.app.AlertDialog
import app.binding.ToolbarWithHeadingBinding
import app.dialog.ConfirmDialog
import injection.activityComponent
import app.listeners.ValueListener
import logging.Logger
import app.ui.menu.SingleMenuAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import contactus.menu.ContactUsMenuDisplay
import feature.contactus.ContactUsPresenter
import feature.contactus.ContactUsView
import modules.DaggerProfileComponent
import profile.bindings.ContactUsBinding
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.R
import th.`in`.robinhood.profile.R as ProfileR
import javax.inject.Inject

class ContactUsActivity : BaseActivity(), ContactUsView, ValueListener<ContactUsMenuDisplay> {

    /**
     * Filled by inject through the profile component; as a lateinit it must be set before onCreate
     * reads it.
     */
    @Inject
    lateinit var presenter: ContactUsPresenter

    private lateinit var binding: ContactUsBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding
    /**
     * Created with this activity, which handles menu selections through onValueChanged; it holds
     * items from showMenu even before showLoading5 attaches it to the list.
     */
    private val adapter = SingleMenuAdapter(this)

    /**
     * Holds the number between showCallCenter and the permission result; dialCallCenter does
     * nothing while it is null.
     */
    private var callCenterNumber: String? = null

    /**
     * Sends one event with three parameters; the array is spread into the vararg parameter of
     * sendFirebaseEventAndParam.
     */
    private fun sendLandingViewEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_contactus_landing_view"),
            *arrayOf(
                AnalyticsKeyValueParam(
                    "user_id",
                    encryptedSharedPreferenceHelper.getUserId()
                ),
                AnalyticsKeyValueParam(
                    "content_group",
                    "SuperApp"
                ),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(ProfileR.string.superapp_contactus_screen)
                )
            )
        )
    }

    private fun setupToolbar() {
        toolBarBinding.headingText.text = getString(ProfileR.string.contact_us_title)
        setupActionBar(toolBarBinding.toolbar)
        showBackButton()
    }

    /**
     * Asks only for CALL_PHONE; the outcome arrives later in onRequestPermissionsResult, not here.
     */
    private fun requestCallPermission() {
        // Request code 9 is matched in onRequestPermissionsResult
        requestPermissions(
            arrayOf(Manifest.permission.CALL_PHONE),
            9
        )
    }

    /**
     * Shown after a denial the system will no longer re-prompt for; its only button dismisses the
     * dialog and opens the app settings, where the user can grant the permission by hand.
     */
    private fun showCallPermissionRationale() {
        ConfirmDialog(this).newTransparentDialog()
            .setTitleText(getString(R.string.common_popup_allow_call_phone_title))
            .setDescription(getString(R.string.common_popup_allow_call_phone_message))
            .setSecondaryButton(getString(R.string.common_popup_allow_call_phone_ok)) { dialog, _ ->
                dialog.dismiss()
                navigateToSettingApp()
            }
            .show()
    }

    private fun shouldShowCallPermissionRationale(permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

    /**
     * Opens the dialer prefilled with the stored number, e.g. "1234" becomes the URI tel:1234.
     */
    private fun dialCallCenter() {
        callCenterNumber?.let {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
        }
    }

    override fun inject() {
        DaggerProfileComponent
            .builder()
            .setDependencies(activityComponent())
            .build()
            .injectContactUsActivity(this)
    }

    override fun showMenu(listMenu: List<ContactUsMenuDisplay>) {
        adapter.setMenuItems(listMenu)
    }

    /**
     * Attaches the adapter to the list view, so items set through showMenu become visible.
     */
    override fun showLoading5() {
        binding.rvContactUs.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactUsBinding.inflate(layoutInflater)
        // The toolbar is bound from the inflated root, so this must come after inflate and before
        // setupToolbar reads it.
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)

        this.setupToolbar()
        // The view is registered before loadMenu so results reported back through ContactUsView
        // reach this activity.
        this.presenter.setView(this)
        this.presenter.loadMenu(
            getCurrentLanguage(),
            preferencesHelper.getContactList()
        )
        sendLandingViewEvent()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 9 are handled; an empty grant array, as when the request
        // is interrupted, is ignored.
        if (requestCode == 9) {
            if (grantResults.isNotEmpty()) {
                when {
                    grantResults[0] == PackageManager.PERMISSION_GRANTED -> dialCallCenter()
                    // A denial with no rationale left to show is treated as a lasting refusal and
                    // leads to the settings dialog; a denial that can still be asked again does
                    // nothing.
                    grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowCallPermissionRationale(
                        Manifest.permission.CALL_PHONE
                    ) -> showCallPermissionRationale()
                }
            }
        }
    }

    /**
     * Stores the number first, because dialing only happens once the permission result comes back
     * granted.
     */
    override fun showCallCenter(callCenterNumber: String) {
        this.callCenterNumber = callCenterNumber
        requestCallPermission()
    }

    /**
     * Asks for consent first; only the allow button opens the chat link.
     */
    override fun showLine(lineId: String) {
        AlertDialog.Builder(
            this,
            R.style.DefaultAlertDialogStyle
        )
            .setTitle(getString(ProfileR.string.contact_us_allow_open_line_title))
            .setMessage(getString(ProfileR.string.contact_us_allow_open_line_desc))
            .setPositiveButton(getString(R.string.common_allow)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                openLine(lineId)
            }
            .setNegativeButton(R.string.common_deny) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }.show()
    }

    /**
     * The id is parsed as a URI as given, so it must carry its own scheme; if no app can open it,
     * the failure is logged instead of crashing the screen.
     */
    fun openLine(lineId: String) {
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(lineId)))
        }.onFailure {
            when (it) {
                is ActivityNotFoundException -> Logger.logException(it)
                is Exception -> Logger.logException(it)
            }
        }
    }

    override fun showWebsite(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Passes the string unchanged as the ACTION_SENDTO URI inside a chooser; any failure to start
     * it is logged.
     */
    override fun showEmail(email: String) {
        runCatching {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse(email) },
                    getString(ProfileR.string.contact_us_send_email)
                )
            )
        }.onFailure {
            when (it) {
                is ActivityNotFoundException -> Logger.logException(it)
                is Exception -> Logger.logException(it)
            }
        }
    }

    override fun showFaq(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Forwards the chosen entry to the presenter unchanged.
     */
    override fun onValueChanged(value: ContactUsMenuDisplay) {
        presenter.onMenuSelected(value)
    }

    /**
     * Callers build the launch intent here; no extras are added.
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, ContactUsActivity::class.java)
    }
}
