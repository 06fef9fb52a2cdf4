package th.co.selrira.view.activity.onboarding

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.CognitoUserPoolProvider
import app.common.prefs.AppPreferences
import app.di4.RepositoryModule
import app.entity3.DetailsEntity
import backend.BackendStandIn
import com.google.gson.Gson
import host.PlainKeyStore
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import overlay.interactor.OverlayViewModel
import testsupport.FeatureGraph
import th.`in`.robinhood.R
import th.co.selrira.view.activity.consent.ConsentActivity
import th.co.selrira.view.activity.manageaccount.ConfirmEmailActivity
import th.co.selrira.view.activity.manageaccount.DateOfBirthUpdateActivity
import th.co.selrira.view.activity.otp.OtpActivity

/** Signing in with a mobile number and an OTP, and the screens the sign-in asks for next, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignInScreensTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install()
        // A device has an Android id; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        backend = BackendStandIn().start()
    }
    @After fun stop() = backend.stop()

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    private fun until(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(30)
        }
    }

    /** The intent [from] started [screen] with (other starts, like the notification permission request, are passed over). */
    private fun started(from: Activity, screen: Class<out Activity>): Intent {
        var found: Intent? = null
        until {
            found = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            found != null
        }
        return found ?: error("${screen.simpleName} was not started")
    }

    /** The sign-in screen and the OTP screen it opens for the number. */
    private fun askOtp(mobile: String): Triple<OnboardingLoginActivity, Intent, OtpActivity> {
        val login = Robolectric.buildActivity(OnboardingLoginActivity::class.java, OnboardingLoginActivity.createIntent(app)).setup().get()
        login.findViewById<EditText>(R.id.edtMobileNo).setText(mobile)
        login.findViewById<View>(R.id.btNext).performClick()
        val request = started(login, OtpActivity::class.java)
        val otp = Robolectric.buildActivity(OtpActivity::class.java, request).setup().get()
        settle()
        return Triple(login, request, otp)
    }

    /** Waits for [screen], opened by the sign-in with [request], to finish, and hands its result back to the sign-in. */
    private fun handBack(login: OnboardingLoginActivity, request: Intent, screen: Activity) {
        until { screen.isFinishing }
        shadowOf(login).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Signs in with the right OTP; the sign-in screen and the intent it opens [next] with. */
    private fun signIn(mobile: String, next: Class<out Activity>): Pair<OnboardingLoginActivity, Intent> {
        val (login, request, otp) = askOtp(mobile)
        otp.onOtpComplete("123456")
        handBack(login, request, otp)
        return login to started(login, next)
    }

    /** The picker's date set to 17 May 1990 and confirmed. */
    private fun pickBirthDate() {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun nextWaitsForAMobileNumber() {
        val login = Robolectric.buildActivity(OnboardingLoginActivity::class.java, OnboardingLoginActivity.createIntent(app)).setup().get()
        val next = login.findViewById<View>(R.id.btNext)
        assertFalse(next.isEnabled)
        login.findViewById<EditText>(R.id.edtMobileNo).setText("0812345678")
        assertTrue(next.isEnabled)
    }

    @Test
    fun aWrongOtpIsRefusedAndTheRightOneSignsIn() {
        val (login, request, otp) = askOtp("0812345678")
        otp.onOtpComplete("000000")
        until { backend.received["POST authentication/v1/authentication/otp/mobile/validation"] != null }
        settle()
        assertFalse(otp.isFinishing)
        val error = otp.findViewById<TextView>(R.id.tvErrorMessage)
        assertTrue(error.isShown && error.text.isNotEmpty())
        // Once the countdown ends a new code is asked for ("resend"), then the right one signs in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46))
        otp.findViewById<View>(R.id.tvReOtp).performClick()
        until { (backend.log.count { it.startsWith("POST /authentication/v1/authentication/otp/mobile") && !it.contains("validation") }) == 2 }
        settle()
        otp.onOtpComplete("123456")
        handBack(login, request, otp)
        // A returning user goes on to the consents, signed in where the splash's user pool looks on the next start.
        started(login, ConsentActivity::class.java)
        assertTrue(CognitoUserPoolProvider.create(app).userPool.currentUser.userId != null)
    }

    @Test
    fun aUserWithNoEmailConfirmsOne() {
        val (login, request) = signIn("0823456789", ConfirmEmailActivity::class.java)
        val confirm = Robolectric.buildActivity(ConfirmEmailActivity::class.java, request).setup().get()
        settle()
        val next = confirm.findViewById<View>(R.id.btNext)
        confirm.findViewById<EditText>(R.id.edtConfirmEmail).setText("malee@example.com")
        next.performClick()
        handBack(login, request, confirm)
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        val sent = backend.received["PUT customer-profile/v3/customer/profile"]!!.last().asJsonObject
        assertEquals("malee@example.com", sent.get("email").asString)
        started(login, ConsentActivity::class.java)
    }

    @Test
    fun aUserWithNoBirthDateGivesIt() {
        val (login, request) = signIn("0834567890", DateOfBirthUpdateActivity::class.java)
        val dob = Robolectric.buildActivity(DateOfBirthUpdateActivity::class.java, request).setup().get()
        settle()
        val field = dob.findViewById<View>(R.id.edDobBirthDate)
        field.findViewById<View>(R.id.csEditTextLayout).performClick()
        pickBirthDate()
        val save = dob.findViewById<View>(R.id.btDobNext)
        assertTrue(save.isEnabled)
        save.performClick()
        handBack(login, request, dob)
        assertEquals(Activity.RESULT_OK, shadowOf(dob).resultCode)
        val sent = backend.received["PUT customer-profile/v1/customer/pdpa/dob"]!!.last().asJsonObject
        assertTrue(sent.toString(), sent.get("dateOfBirth").asString.startsWith("1990"))
        started(login, ConsentActivity::class.java)
    }

    @Test
    fun aNewUserAcceptsTheTermsAndRegisters() {
        // The configuration the splash keeps from the backend (config/frontend) names the current terms document.
        AppPreferences(app).authenticationConfig = Gson().fromJson("""{"termAndCondition":"static/termcondition/tc_v2.json","preferenceCategory":"","helpLinkTh":"","helpLinkEn":""}""", DetailsEntity::class.java)
        val (_, termsIntent) = signIn("0891112222", OnboardingTermsAndConditionsActivity::class.java)
        val terms = Robolectric.buildActivity(OnboardingTermsAndConditionsActivity::class.java, termsIntent).setup().get()
        // The agree button comes with the terms, once they are loaded.
        until { terms.findViewById<View>(R.id.btAgree) != null }
        terms.findViewById<View>(R.id.btAgree).performClick()
        val form = Robolectric.buildActivity(OnboardingRegisteredActivity::class.java,
            started(terms, OnboardingRegisteredActivity::class.java)).setup().get()
        settle()
        fun type(field: Int, text: String) = form.findViewById<View>(field).findViewById<EditText>(R.id.edtInput).setText(text)
        type(R.id.edFirstName, "Suda"); type(R.id.edLastName, "Meesuk"); type(R.id.edEmail, "suda@example.com")
        // A tap beside the fields checks the first one being typed in, as leaving it would.
        repeat(3) { form.findViewById<View>(R.id.csLayoutInputText).performClick() }
        form.findViewById<View>(R.id.edBirthDate).findViewById<View>(R.id.edtInput).requestFocus()
        settle()
        pickBirthDate()
        val next = form.findViewById<View>(R.id.btNext)
        assertTrue(next.isEnabled)
        next.performClick()
        until { backend.received["POST authentication/v1/authentication/customer/registration"] != null }
        val sent = backend.received["POST authentication/v1/authentication/customer/registration"]!!.last().asJsonObject
        assertEquals("Suda", sent.get("firstName").asString)
        assertEquals("suda@example.com", sent.get("email").asString)
        assertTrue(sent.toString(), sent.get("birthDate").asString.startsWith("1990"))
        // Registered, with no consents given yet: the consents open.
        started(form, ConsentActivity::class.java)
    }

    @Test
    fun aUserWhoseDeletionWasAskedForIsToldOfTheGracePeriodAndCanCallUs() {
        // The data file's first user (the one answered before any sign-in) has asked to delete the account.
        backend.profile.answer("POST", "customer-profile/v1/customer/deleteaccount", com.google.gson.JsonObject())
        val grace = Robolectric.buildActivity(GracePeriodInformActivity::class.java, signIn("0812345678", GracePeriodInformActivity::class.java).second).setup().get()
        assertTrue(grace.findViewById<TextView>(R.id.tvDescription).text.contains("30 days"))
        grace.findViewById<View>(R.id.btContact).performClick()
        assertEquals(android.Manifest.permission.CALL_PHONE, shadowOf(grace).lastRequestedPermission.requestedPermissions.single())
        grace.onRequestPermissionsResult(shadowOf(grace).lastRequestedPermission.requestCode, arrayOf(android.Manifest.permission.CALL_PHONE), intArrayOf(0))
        assertEquals("tel:02-000-0000", shadowOf(grace).nextStartedActivity.dataString)
    }

    @Test
    fun aBasketClearThatEndsAfterTheSignInScreenClosesReachesNoOne() {
        val baskets: OverlayViewModel = FeatureGraph(FeatureGraph.commonComponent(app), modules = listOf(RepositoryModule())).get()
        var answered = false
        baskets.clear("FOOD", { answered = true }, { answered = true })
        baskets.dispose() // the sign-in screen closes (its basket presenter's detachView) while the clear is on its way
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(answered)
    }
}
