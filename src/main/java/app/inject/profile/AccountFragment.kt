/*
 * Account screen fragment that shows a menu list through MenuAdapter and implements the MenuView
 * callbacks. Most callbacks log an analytics event and then start an activity from an injected or
 * delegated intent factory. Lifecycle order matters: onCreate registers with EventBus,
 * onCreateView inflates both bindings, onViewCreated hands the fragment to the presenter and seeds
 * its consent state from preferencesHelper, and onDestroy unregisters. The request-delete-account
 * preference flag is shared state: a delete-account activity result and a "SUCCESS" ErrorMessage
 * event both rewrite it or re-read it, and push it to the presenter.
 */
package app.inject.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.menu.MenuPresenter
import app.account.menu.MenuView
import app.binding.ToolbarWithHeadingBinding
import app.call.CallController
import app.intent6.ActivityIntentProvider
import app.common.enums.ServiceCategory
import app.components.IntentFactory
import app.di.fragmentComponent
import app.error.ErrorMessage
import app.errors.factories.DialogMessageDisplay
import app.listeners.NavigationListener
import app.listeners.ValueListener
import app.profile.ProfileMenuDisplay
import app.intent4.IntentProvider as SettingsIntentProvider
import app.ui.menu.MenuAdapter
import app.util.ifTrueGet
import app.util.setInvisible
import app.util.setVisible
import app.intent5.IntentProvider as WalletIntentProvider
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import com.google.firebase.auth.FirebaseAuth
import com.linecorp.lich.component.c_2
import dialog.ListenerMessageSheet
import javax.inject.Inject
import modules.DaggerProfileComponent
import navigation.IntentFactory as PaymentIntentFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.bindings.FragmentAccountBinding
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.features.profile.activity.ContactUsActivity
import th.co.selrira.features.profile.activity.DeleteAccountActivity
import th.co.selrira.features.profile.activity.ManageProfileActivity
import th.`in`.robinhood.R
import ui.ConnectivityChecker

class AccountFragment : BaseFragment(), MenuView, ValueListener<ProfileMenuDisplay>, NavigationListener {
    companion object { fun newInstance(): AccountFragment = AccountFragment() }
    @Inject lateinit var presenter: MenuPresenter
    @Inject lateinit var robinhoodCall: CallController
    private lateinit var binding: FragmentAccountBinding
    private lateinit var customUiToolbarBinding: ToolbarWithHeadingBinding
    /**
     * Rebuilt each time showDefaultItem runs and then passed to the logout sheet; it stays null
     * until the first logout prompt.
     */
    private var pendingLogoutInfo: DialogMessageDisplay? = null
    private var tagFragment: ListenerMessageSheet? = null
    private val menuAdapter = MenuAdapter(this)
    private val appFacade by c_2.b(this, IntentFactory.loader)
    private val paymentNavigator by c_2.b(this, PaymentIntentFactory.component)
    private val profileNavigator by c_2.b(this, SettingsIntentProvider.loader)
    private val contactNavigator by c_2.b(this, WalletIntentProvider.DEFAULT)
    private val coinFacade by c_2.b(this, ActivityIntentProvider.component)
    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the callback receives a pair of result code and status string.
     */
    private val deleteAccountLauncher = registerForActivityResult(DeleteAccountActivity.DeleteAccountResultContract()) { onDeleteAccountResult(it) }

    /**
     * Only a RESULT_OK result reaches handleDeleteStatus; a cancelled or other result leaves the
     * flag untouched.
     */
    private fun onDeleteAccountResult(pair: Pair<Int?, String?>) {
        (pair.first == Activity.RESULT_OK).ifTrueGet { handleDeleteStatus(pair.second) }
    }

    /**
     * For "SUCCESS", the stored delete-request flag and the presenter's consent state both become
     * false; "FAILURE", null or any other status changes nothing.
     */
    private fun handleDeleteStatus(status: String?) {
        if (status == "SUCCESS") { setPreferenceFlag(false); presenter.setConsentState(false) }
        else if (status == "FAILURE") { /* Ignore */ }
    }

    /**
     * Reads the stored flag and applies it to the presenter, so the screen follows the value
     * currently held in preferences.
     */
    private fun reloadPreferences() {
        this.setPreferenceFlag(this.preferencesHelper.isRequestDeleteAccountFlag)
        this.presenter.setConsentState(this.preferencesHelper.isRequestDeleteAccountFlag)
    }

    private fun setPreferenceFlag(flag: Boolean) { this.preferencesHelper.isRequestDeleteAccountFlag = flag }
    /**
     * Every tracked event carries the same three parameters: the user id from encrypted
     * preferences, a fixed content group and the localized account screen name; the spread of
     * arrayOf fills a vararg parameter.
     */
    private fun trackEvent(eventName: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "SuperApp"),
                AnalyticsKeyValueParam("screen_name", getString(th.`in`.robinhood.profile.R.string.superapp_account_screen))
            )
        )
    }

    override fun showSettings() {
        trackEvent("superapp_account_settingselect_click")
        startActivity(this.profileNavigator.createIntent())
    }
    /**
     * Runs a sign-out sequence: Firebase sign-out, Braze wipe, CallController unauthenticate with
     * empty callbacks, then presenter reloads of delivery points and basket, FCM token
     * registration, and finally clearing the authenticated flag.
     */
    override fun onShown() {
        FirebaseAuth.getInstance().signOut()
        this.brazeManager.wipeAndDisableSdk()
        this.robinhoodCall.unauthenticate({}, {})
        presenter.loadDeliveryPoints()
        presenter.loadBasket()
        presenter.registerFcmToken(encryptedSharedPreferenceHelper.getFcmToken())
        preferencesHelper.isAuthenticated = false
    }
    override fun showPayment() {
        trackEvent("superapp_account_paymentselect_click")
        startActivity(this.paymentNavigator.createIntent(ServiceCategory.HOME.name))
    }
    override fun showDeleteAccount() {
        trackEvent("superapp_account_accountdelete_click")
        // Launches only while the fragment is attached to an activity; the contract takes null as
        // input, and the result arrives in onDeleteAccountResult.
        activity?.let { deleteAccountLauncher.launch(null) }
    }
    override fun onClosed() {}
    override fun showTermsAndConditions() {
        trackEvent("superapp_account_tncselect_click")
        startActivity(this.appFacade.createMapIntent())
    }
    override fun showCoinWallet() { startActivity(this.coinFacade.createDefaultIntent()) }
    override fun onValueChanged(display: ProfileMenuDisplay) { presenter.displayMenu(display) }

    /**
     * Does nothing when the fragment is detached; the branch after ?: makes the list visible when
     * a connection exists.
     */
    fun showRecyclerView() {
        activity?.let { activity ->
            val view = this.binding.recyclerView
            // Without a connection the list is hidden and the no-internet popup is shown
            (!ConnectivityChecker.isConnected(activity)).ifTrueGet {
                view.setInvisible()
                showPopupNoInternet()
            } ?: view.setVisible()
        }
    }

    /**
     * Sets the heading and attaches menuAdapter to the list; onCreateView must have run first,
     * because both bindings are lateinit.
     */
    override fun resetState() { this.customUiToolbarBinding.headingText.text = getString(th.`in`.robinhood.profile.R.string.my_profile); this.binding.recyclerView.adapter = menuAdapter }
    override fun showManageConsent() {
        trackEvent("superapp_account_dataprivselect_click")
        startActivity(this.appFacade.createHelpIntent())
    }

    /**
     * Logout asks for confirmation first: this only shows a ListenerMessageSheet with the fragment
     * as its listener, and starts no sign-out itself.
     */
    override fun showDefaultItem() {
        trackEvent("superapp_account_logout_click")
        activity?.let { val title = it.getString(R.string.common_logout_title); val msg = it.getString(R.string.common_logout_detail); val cancel = it.getString(R.string.common_cancel); val confirm = it.getString(R.string.common_confirm)
            pendingLogoutInfo = DialogMessageDisplay(title, msg, cancel, confirm)
            ListenerMessageSheet.newInstance(this, pendingLogoutInfo!!).show(it.supportFragmentManager, tagFragment?.tag)
        }
    }
    override fun destroyPresenter() { this.presenter.onDestroy() }
    /**
     * Delegates to the base class sign-out once the presenter reports that its request has
     * finished.
     */
    override fun onRequestFinished() { super.signOutCurrentUser() }
    override fun showMenuItems(listMenu: List<ProfileMenuDisplay>) = this.menuAdapter.setMenuItems(listMenu)
    override fun inject() { DaggerProfileComponent.builder().setDependencies(fragmentComponent(this)).build().injectUserProfile(this) }
    override fun showMyAddress() {
        trackEvent("superapp_account_myaddrselect_click")
        startActivity(this.appFacade.createMainIntent())
    }

    override fun showHeader() {
        trackEvent("superapp_account_personalinfo_click")
        activity?.let { it.startActivity(ManageProfileActivity.createIntent(it)) }
    }

    /**
     * Registering here and unregistering in onDestroy spans the whole fragment lifetime, so
     * ErrorMessage events still arrive while the view is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); EventBus.getDefault().register(this) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        customUiToolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        return binding.root
    }
    override fun onDestroy() { super.onDestroy(); EventBus.getDefault().unregister(this) }

    /**
     * Delivered on the main thread; only an ErrorMessage whose message is "SUCCESS" triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ErrorMessage) { (event.message == "SUCCESS").ifTrueGet { reloadPreferences() } }

    /**
     * Hands the fragment to the presenter as its view, then pushes the stored delete-request flag
     * as the consent state and logs the landing view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.presenter.setView(this)
        this.presenter.setConsentState(this.preferencesHelper.isRequestDeleteAccountFlag)
        trackEvent("superapp_account_landing_view")
    }
    override fun showWallet() { startActivity(this.contactNavigator.createIntent()) }
    override fun showContactUs() {
        trackEvent("superapp_account_contactusselect_click")
        activity?.let { it.startActivity(ContactUsActivity.createIntent(it)) }
    }
}
