package th.co.selrira.features.profile

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.call.CallController
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.order.ServiceEntityHolder
import app.user.UserProfileRequest
import backend.BackendStandIn
import com.linecorp.lich.component.ComponentFactory
import data.model.ApiConfig
import com.linecorp.lich.component.c_2
import host.PlainKeyStore
import java.time.Duration
import loader.ComponentContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.features.profile.activity.DeleteAccountActivity
import th.co.selrira.view.activity.deeplink.keepSignedInSession
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity

/** The home's profile tab: the account menu the profile facade (ContactUsProvider) gives the home activity. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class ProfileTabTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install(); backend = BackendStandIn().start()
        // The facade (and the tab it holds) and the consent list are kept once a process, as on a device: each test
        // starts as a fresh process.
        ComponentFactory.a_3.d(ComponentContract.Companion, null)
        ServiceEntityHolder.getInstance().resetEntity()
    }
    @After fun stop() = backend.stop()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun until(check: () -> Boolean) {
        repeat(100) {
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            if (check()) return
            Thread.sleep(30)
        }
    }

    /** A signed-in returning user (what the splash keeps from the backend's preload answer) on the home screen, with the profile tab added as createFragment adds it. */
    private fun profileTab(deletionPending: Boolean = false): MainLandingActivity {
        SecureTokenStore(app).apply { setAccessToken("access-1"); setFcmToken("fcm-token-1") }
        AppPreferences(app).apply {
            customerProfile = UserProfileRequest("Somchai", "Jaidee", "somchai@example.com", "", false)
            isRequestDeleteAccountFlag = deletionPending
        }
        val home = Robolectric.buildActivity(MainLandingActivity::class.java, MainLandingActivity.createIntent(app)).setup().get()
        val profileFacade: ComponentContract by c_2.a(home, ComponentContract.Companion)
        home.supportFragmentManager.beginTransaction()
            .add(th.`in`.robinhood.R.id.flSummaryMainLanding, profileFacade.createFragment()).commitNow()
        return home
    }

    @Test
    fun aSignedInUserSeesTheirNameAndTheAccountMenu() {
        val home = profileTab()
        var shown = emptyList<String>()
        until { shown = texts(home.window.decorView); "Log out" in shown }
        assertTrue(shown.toString(), shown.containsAll(listOf("Profile", "Somchai Jaidee", "My addresses", "Payment methods",
            "Terms and conditions", "Contact us", "Settings", "Delete account", "Log out")))
        // No consent check has answered yet, so consent management is not offered.
        assertFalse(shown.toString(), "Manage consents" in shown)
    }

    @Test
    fun loggingOutUnsubscribesThePushTokenAndSignsOut() {
        // Sign-in started the calls SDK, which signing out deauthenticates.
        CallController.getInstance(app).initialize("APP-ID", ApiConfig(backend.url, "Bearer token", "consumer", "user-0001", 3, 1))
        val home = profileTab()
        until { "Log out" in texts(home.window.decorView) }
        home.window.decorView.findViewWithText("Log out").performClick()
        until { home.supportFragmentManager.fragments.any { it is dialog.ListenerMessageSheet } }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<dialog.ListenerMessageSheet>().single()
        sheet.requireView().findViewWithText(app.getString(th.`in`.robinhood.R.string.common_confirm)).performClick()
        until { backend.received["POST notification/v1/notification/unsubscribe"] != null && SecureTokenStore(app).getAccessToken().isEmpty() }
        assertEquals("fcm-token-1", backend.received["POST notification/v1/notification/unsubscribe"]?.last()?.asJsonObject?.get("registrationToken")?.asString)
        assertFalse(AppPreferences(app).isAuthenticated)
        assertEquals("", SecureTokenStore(app).getAccessToken())
    }

    /** The log-out sheet: its title on top and its message under it. */
    @Test
    fun theLogOutSheetShowsItsTitleAboveItsMessage() {
        val home = profileTab()
        until { "Log out" in texts(home.window.decorView) }
        home.window.decorView.findViewWithText("Log out").performClick()
        until { home.supportFragmentManager.fragments.any { it is dialog.ListenerMessageSheet } }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<dialog.ListenerMessageSheet>().single().requireView()
        fun shown(text: String) = ArrayList<View>().also { sheet.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .filterIsInstance<TextView>().single { it.isShown && it.text.toString() == text }
        val title = shown(app.getString(th.`in`.robinhood.R.string.common_logout_title))
        val message = shown(app.getString(th.`in`.robinhood.R.string.common_logout_detail))
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue("title at ${top(title)}, message at ${top(message)}", top(title) + title.height <= top(message))
    }

    @Test
    fun myAddressesOpensTheSavedPlacesAndSettingsOpensSettings() {
        val home = profileTab()
        until { "Log out" in texts(home.window.decorView) }
        home.window.decorView.findViewWithText("My addresses").performClick()
        assertEquals(th.co.selrira.view.activity.landing.ManageMySavePlacesActivity::class.java.name,
            shadowOf(home).nextStartedActivity?.component?.className)
        home.window.decorView.findViewWithText("Settings").performClick()
        assertEquals(th.co.selrira.features.setting.activity.SettingActivity::class.java.name,
            shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun paymentMethodsAndTheWalletOpenTheirScreens() {
        // The wallet row follows the remote configuration's vaToggle, which the splash keeps.
        AppPreferences(app).vaToggle = "ON"
        val home = profileTab()
        until { "Log out" in texts(home.window.decorView) }
        home.window.decorView.findViewWithText("Payment methods").performClick()
        val payment = shadowOf(home).nextStartedActivity
        assertEquals(th.co.selrira.features.payment.activity.PaymentActivity::class.java.name, payment?.component?.className)
        assertEquals("HOME", payment?.getStringExtra("PAYMENT_ENTRY_POINT_EXTRA"))
        home.window.decorView.findViewWithText("Wallet").performClick()
        assertEquals(th.co.selrira.features.virtualaccount.activity.VirtualAccountActivity::class.java.name,
            shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun theCoinToggleOffersTheCoinWalletWhichOpensIt() {
        // The remote configuration's coinToggle, which the splash keeps.
        AppPreferences(app).isCoinToggle = true
        val home = profileTab()
        until { "Coin wallet" in texts(home.window.decorView) }
        home.window.decorView.findViewWithText("Coin wallet").performClick()
        assertEquals(th.co.selrira.features.coin.activity.MyCoinWalletActivity::class.java.name,
            shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun theSplashFetchesTheRemoteTogglesThatOfferTheWalletAndTheCoinWallet() {
        // A start signed in: the launcher's splash fetches the remote configuration (the backend stand-in serves its
        // template) and keeps its toggles, which the profile tab then reads.
        signedInStart()
        val home = profileTab()
        until { "Log out" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).toString(), texts(home.window.decorView).containsAll(listOf("Wallet", "Coin wallet")))
    }

    @Test
    fun aStartAfterTheConsentsWereGivenStillOffersToManageThem() {
        // The user gave their consents at an earlier sign-in, so the splash's consent check has none left to give.
        val c = java.net.URL(backend.url + "customer-profile/v1/customer/pdpa/csent").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.use { it.write("""{"consentCollectionInfo":[{"consentType":"001","consentStatus":"Y"}]}""".toByteArray()) }
        assertEquals(200, c.responseCode)
        signedInStart()
        // The splash's consent check answers in the background; the tab asks its cache once the check is kept.
        until { ServiceEntityHolder.getInstance().entity.allowConsentFlag }
        val home = profileTab()
        until { "Log out" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).toString(), "Manage consents" in texts(home.window.decorView))
    }

    /** A start signed in from the launcher's splash, until it opens the next screen. */
    private fun signedInStart() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        keepSignedInSession(app)
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        until { shadowOf(app).nextStartedActivity != null }
    }

    /** Taps the Delete account row; whether it opened the deletion screen. */
    private fun deleteRowOpens(deletionPending: Boolean): Boolean {
        val home = profileTab(deletionPending)
        until { "Delete account" in texts(home.window.decorView) }
        home.window.decorView.findViewWithText("Delete account").performClick()
        return generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == DeleteAccountActivity::class.java.name }
    }

    @Test
    fun theDeleteAccountRowOpensTheDeletionScreen() = assertTrue(deleteRowOpens(deletionPending = false))

    /** While a deletion is pending (the flag the splash keeps from the preload) the row is inactive. */
    @Test
    fun aPendingDeletionLeavesTheRowInactive() = assertFalse(deleteRowOpens(deletionPending = true))

    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }.let { v ->
            // A menu row reacts to a tap on the row, not on its title.
            generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: v
        }
}
