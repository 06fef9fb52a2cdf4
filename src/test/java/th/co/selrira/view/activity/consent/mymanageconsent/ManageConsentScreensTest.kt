/*
 * Drives the consent screens in Robolectric against BackendStandIn, which each test starts and
 * stops. Each test builds MyManageConsentActivity and waits for its list to hold three rows. It
 * then taps a row and builds SettingConsentActivity by hand from the intent the list started. The
 * first test goes on to toggle the switch, confirm the dialog, build OtpActivity from the consent
 * screen's request, enter two codes, and feed the OTP screen's result back to the consent screen.
 * The polling helpers advance the main looper's clock and also sleep real time, so the backend's
 * replies can arrive between steps.
 */
package th.co.selrira.view.activity.consent.mymanageconsent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.consent.display.ConsentInfoDisplay
import backend.BackendStandIn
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import th.`in`.robinhood.R
import th.co.selrira.view.activity.otp.OtpActivity

/** Managing consents: the consent list, one consent's switch, the OTP that confirms the change, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ManageConsentScreensTest {

    private lateinit var backend: BackendStandIn

    /**
     * The key store is installed before the backend starts and before any activity is built. Each
     * test gets its own backend, which stop() shuts down.
     */
    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * Tries check up to 100 times. Each try advances the main looper by 100 ms of clock and then
     * sleeps 30 ms of real time. It returns at the first true result. After the last try it
     * returns without failing, so the caller's next assertion reports the timeout, after 10 s of
     * looper time at most.
     */
    private fun until(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(30)
        }
    }

    /** A second of the app's time, the backend answering meanwhile. */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    /**
     * Collects the text of every TextView under view, depth first in child order, hidden ones
     * included. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger on the view: pressed while it is clicked. */
    private fun View.tap() { isPressed = true; performClick(); isPressed = false }

    @Test
    fun turnOffTheMarketingConsentWithAnOtp() {
        val list = Robolectric.buildActivity(MyManageConsentActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvConsentInfoList)
        // The adapter may be null until the list is set up, which counts as 0 rows.
        until { (rows.adapter?.itemCount ?: 0) == 3 }
        assertTrue(texts(rows).containsAll(listOf("Marketing", "Disclosure")))

        // Row 0 is the consent whose switch starts checked. The list starts its screen for a
        // result, and the shadow only records that intent.
        rows.getChildAt(0).findViewById<View>(R.id.csContainerConsent).tap()
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(SettingConsentActivity::class.java.name, opened.component?.className)

        // The consent screen is built from the recorded intent, so it gets exactly the extras the
        // list put there.
        val consent = Robolectric.buildActivity(SettingConsentActivity::class.java, opened).setup().get()
        val switch = consent.findViewById<CompoundButton>(R.id.swToggleSwitch)
        assertTrue(switch.isChecked)
        switch.tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("Change your marketing consent?"))
        dialog.findViewById<View>(R.id.tvDialogPositiveButton).performClick()

        val otpRequest = shadowOf(consent).nextStartedActivityForResult
        val asked = otpRequest.intent.getParcelableArrayListExtra<ConsentInfoDisplay>(OtpActivity.CONSENT_COLLECTION_INFO_EXTRA)!!
        // The OTP screen receives only the changed consent, with its new status false.
        assertEquals(listOf("001" to false), asked.map { it.consentType to it.consentStatus })

        val otp = Robolectric.buildActivity(OtpActivity::class.java, otpRequest.intent).setup().get()
        // Counts the validate requests the backend has received so far. The entry is null before
        // the first request, hence the 0 default.
        val validations = { backend.received["POST customer-profile/v1/customer/pdpa/otp/validate"]?.size ?: 0 }
        settle()
        // This code produces one validate request but leaves the OTP screen open. The test waits
        // for that request and settles before checking isFinishing.
        otp.onOtpComplete("654321")
        until { validations() == 1 }
        settle()
        assertFalse(otp.isFinishing)
        otp.onOtpComplete("123456")
        until { otp.isFinishing }

        // Activities built separately do not pass results to each other, so the OTP screen's
        // result code and intent are handed to the consent screen by hand.
        shadowOf(consent).receiveResult(otpRequest.intent, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        settle()
        assertFalse(switch.isChecked)
        // Leaving the consent screen after the change sets RESULT_OK for the list that started it.
        consent.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
        // last() is the request sent for the second code. Its body carries updateType MANAGE and
        // the consent's new status.
        val sent = backend.received["POST customer-profile/v1/customer/pdpa/otp/validate"]!!.last().asJsonObject
        assertEquals("MANAGE", sent.get("updateType").asString)
        assertFalse(sent.getAsJsonArray("consentCollectionInfo")[0].asJsonObject.get("consentStatus").asBoolean)
    }

    /** A consent's reject description ("what declining means") shows while the consent is off, not while it is on. */
    @Test
    fun theRejectDescriptionShowsOnlyWhileTheConsentIsOff() {
        val list = Robolectric.buildActivity(MyManageConsentActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvConsentInfoList)
        until { (rows.adapter?.itemCount ?: 0) == 3 }
        fun open(row: Int): Activity {
            rows.getChildAt(row).findViewById<View>(R.id.csContainerConsent).tap()
            return Robolectric.buildActivity(SettingConsentActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        }
        val marketing = open(0)
        assertTrue(marketing.findViewById<CompoundButton>(R.id.swToggleSwitch).isChecked)
        assertFalse(marketing.findViewById<TextView>(R.id.tvBottomText).isShown)
        val disclosure = open(1)
        assertFalse(disclosure.findViewById<CompoundButton>(R.id.swToggleSwitch).isChecked)
        val description = disclosure.findViewById<TextView>(R.id.tvBottomText)
        assertTrue(description.isShown)
        assertEquals("Your data is not shared.", description.text.toString())
    }
}
