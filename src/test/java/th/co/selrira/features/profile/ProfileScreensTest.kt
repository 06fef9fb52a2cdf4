package th.co.selrira.features.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
        repeat(100) {
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            if (check()) return
            Thread.sleep(30)
        }
    }

    private fun View.texts(): List<String> = when (this) {
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        is TextView -> listOf(text.toString())
        else -> emptyList()
    }

    @Test
    fun editTheFirstName() {
        val screen = Robolectric.buildActivity(ManageProfileActivity::class.java, ManageProfileActivity.createIntent(app)).setup().get()
        val name = { screen.findViewById<View>(R.id.etName).findViewById<EditText>(R.id.edtInput) }
        until { name().text.toString() == "Somchai" }
        name().setText("Somsak")
        screen.findViewById<View>(R.id.csLayoutProfile).performClick()
        screen.findViewById<View>(R.id.btSave).performClick()
        until { AppPreferences(app).customerProfile.firstName == "Somsak" }
        assertEquals("Somsak", backend.received["PUT customer-profile/v3/customer/profile"]?.last()?.asJsonObject?.get("firstName")?.asString)
        assertEquals("Somsak", AppPreferences(app).customerProfile.firstName)
    }

    @Test
    fun contactUsListsTheEnabledChannels() {
        // What the splash keeps from the app's remote configuration ("contact").
        AppPreferences(app).contact = """[
            {"type":"CALL_CENTER","enabled":true,"title":{"th":"ศูนย์บริการ","en":"Call centre"},"description":{"th":"24 ชม.","en":"24 hours"},"link":{"th":"021234567","en":"021234567"}},
            {"type":"LINE","enabled":false,"title":{"th":"ไลน์","en":"LINE"},"description":{"th":"","en":""},"link":{"th":"@app","en":"@app"}},
            {"type":"EMAIL","enabled":true,"title":{"th":"อีเมล","en":"Email"},"description":{"th":"ตอบภายใน 1 วัน","en":"Answered within a day"},"link":{"th":"help@example.com","en":"help@example.com"}}]"""
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java, ContactUsActivity.createIntent(app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvContactUs)
        until { list.childCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        list.getChildAt(1).performClick()
        assertEquals("mailto:help@example.com", shadowOf(screen).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)?.data.toString())
    }

    @Test
    fun deleteTheAccountWithAReason() {
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        val list = { screen.findViewById<RecyclerView>(R.id.rvReasonList) }
        until { list().childCount == 4 }
        list().getChildAt(1).performClick()
        until { true }
        screen.findViewById<View>(R.id.btConfirm).performClick()
        until { true }
        val sheet = screen.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        sheet.dialog!!.window!!.decorView.let { root -> all(root).first { (it as? TextView)?.text == "Common confirm" }.performClick() }
        until { backend.profile.deletedWithReason != null }
        assertEquals("MANY_NOTIFICATIONS", backend.profile.deletedWithReason)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
