package th.co.selrira.features.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.prefs.AppPreferences
import backend.BackendStandIn
import host.PlainKeyStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.co.selrira.features.profile.activity.ContactUsActivity
import th.co.selrira.features.profile.activity.DeleteAccountActivity
import th.co.selrira.features.profile.activity.ManageProfileActivity
import th.co.selrira.features.profile.fragment.DeleteAccountFragment
import th.`in`.robinhood.profile.R

/** The profile screens: edit the profile, contact us, delete the account, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileScreensTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /** Lets the app's clock run while the backend answers, until the check holds. */
    private fun until(check: () -> Boolean) {
        // Runs at most 100 rounds. Each round idles the main looper for 100 ms of its clock, tests
        // the check, then sleeps 30 ms of real time so background replies can arrive. If the check
        // never holds, the loop just returns and the assertions that follow report the failure.
        repeat(100) {
            // Any exception thrown by a task run while idling is swallowed, so the wait goes on.
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            if (check()) return
            Thread.sleep(30)
        }
    }

    @Test
    fun editTheFirstName() {
        val screen = Robolectric.buildActivity(ManageProfileActivity::class.java, ManageProfileActivity.createIntent(app)).setup().get()
        // This is a lambda, so each call looks up the edtInput field anew inside the etName block
        // instead of holding on to one view.
        val name = { screen.findViewById<View>(R.id.etName).findViewById<EditText>(R.id.edtInput) }
        // Waits until the loaded profile has filled the field, so the edit is made over loaded
        // data.
        until { name().text.toString() == "Somchai" }
        name().setText("Somsak")
        screen.findViewById<View>(R.id.csLayoutProfile).performClick()
        screen.findViewById<View>(R.id.btSave).performClick()
        until { AppPreferences(app).customerProfile.firstName == "Somsak" }
        // received is keyed by method and path. last() takes the most recent body, and its
        // firstName field must carry the edit.
        assertEquals("Somsak", backend.received["PUT customer-profile/v3/customer/profile"]?.last()?.asJsonObject?.get("firstName")?.asString)
        assertEquals("Somsak", AppPreferences(app).customerProfile.firstName)
    }

    @Test
    fun contactUsListsTheEnabledChannels() {
        // What the splash keeps from the app's remote configuration ("contact").
        AppPreferences(app).contact = """[
            {"type":"CALL_CENTER","enabled":true,"title":{"TH":"ศูนย์บริการ","EN":"Call centre"},"description":{"TH":"24 ชม.","EN":"24 hours"},"link":{"TH":"021234567","EN":"021234567"}},
            {"type":"LINE","enabled":false,"title":{"TH":"ไลน์","EN":"LINE"},"description":{"TH":"","EN":""},"link":{"TH":"@app","EN":"@app"}},
            {"type":"EMAIL","enabled":true,"title":{"TH":"อีเมล","EN":"Email"},"description":{"TH":"ตอบภายใน 1 วัน","EN":"Answered within a day"},"link":{"TH":"help@example.com","EN":"help@example.com"}}]"""
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java, ContactUsActivity.createIntent(app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvContactUs)
        // Three channels are stored but LINE is disabled, so two rows are expected.
        until { list.childCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        // Row 1 is EMAIL, the second enabled channel in stored order. The started intent wraps the
        // mail intent under EXTRA_INTENT, and that intent's data is the mailto link.
        list.getChildAt(1).performClick()
        assertEquals("mailto:help@example.com", shadowOf(screen).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)?.data.toString())
    }

    @Test
    fun deleteTheAccountWithAReason() {
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        val list = { screen.findViewById<RecyclerView>(R.id.rvReasonList) }
        until { list().childCount == 4 }
        list().getChildAt(1).performClick()
        // A check that holds at once still runs one round, which gives 100 ms of looper time for
        // the tap's work to settle.
        until { true }
        screen.findViewById<View>(R.id.btConfirm).performClick()
        until { true }
        // The confirm sheet opens; its confirm button submits.
        val form = screen.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as DeleteAccountFragment
        // The !! makes the test fail here if the sheet was never added under this tag.
        val sheet = form.childFragmentManager.findFragmentByTag("TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")!!
        sheet.requireView().findViewById<View>(th.`in`.robinhood.R.id.button).performClick()
        until { backend.profile.deletedWithReason != null }
        assertEquals("MANY_NOTIFICATIONS", backend.profile.deletedWithReason)
    }
}
