/*
 * Runs the payment screens under Robolectric against a BackendStandIn: choosing a card from the
 * list, the edit screen's loading, renaming and removing a card, and the add-card form's checks.
 * Each flow clicks real views, then waits with until, which moves the main looper's clock forward
 * in 100 ms steps while the backend answers. What the app sent is read afterwards from
 * backend.received, which is keyed by method and path and holds the request bodies in the order
 * they arrived. The edit screen is only ever reached through openEditScreen, which starts it the
 * way the list's edit icon does.
 */
package th.co.selrira.features.payment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import host.PlainKeyStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import addcard.AddCardFragment
import addcard.AddCardFragment.FocusField
import addcard2.AddCardViewModel
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import th.co.selrira.features.payment.activity.AddCardActivity
import th.co.selrira.features.payment.activity.EditPaymentMethodActivity
import th.co.selrira.features.payment.activity.PaymentActivity
import th.`in`.robinhood.payment.R

/** The payment screens: list the methods and choose one, add a card, rename or remove a card. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class PaymentScreensTest {

    private lateinit var backend: BackendStandIn
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
    }
    @After fun stop() = backend.stop()

    /** Lets the app's clock run while the backend answers, until the check holds. */
    private fun until(check: () -> Boolean) {
        // At most 100 rounds; each moves the main looper's clock 100 ms, runs what falls due,
        // checks, then sleeps 30 ms of real time for the backend, for 10 s of app time in all.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(30)
        }
        // One last check after the rounds, so a check that holds only at the very end still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", check())
    }

    /**
     * Takes every TextView, hidden or not and EditTexts included, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listThePaymentMethodsAndChooseACard() {
        val screen = Robolectric.buildActivity(PaymentActivity::class.java, PaymentActivity.createIntent(app, "FOOD")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvCardList)
        // Waiting until every adapter item has a child view means the search below sees all the
        // rows, not just the first one bound.
        until { (list.adapter?.itemCount ?: 0) > 0 && list.childCount == list.adapter!!.itemCount }
        // first throws if no row holds that text; the index is the row's position among the list's
        // children.
        val workCard = (0 until list.childCount).first { "Work card" in texts(list.getChildAt(it)) }
        // The confirm button starts disabled while no method is chosen.
        assertTrue(!screen.findViewById<View>(R.id.btConfirm).isEnabled)
        list.getChildAt(workCard).performClick()
        val confirm = screen.findViewById<View>(R.id.btConfirm)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        until { screen.isFinishing }
        // last() is the latest PUT body; the !! fails if none was sent before the screen finished.
        val sent = backend.received["PUT customer-profile/v2/customer/paymentmethod"]!!.last().asJsonObject
        assertEquals("pm-2", sent.get("paymentMethodId").asString)
        // Choosing a card here sends its id with the default flag set.
        assertEquals(true, sent.get("defaultMethodFlag").asBoolean)
    }

    /** Opens the edit screen from the list's edit icon (the way PaymentMainFragment starts it). */
    private fun openEditScreen(): EditPaymentMethodActivity {
        val main = Robolectric.buildActivity(PaymentActivity::class.java, PaymentActivity.createIntent(app, "FOOD")).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvCardList)
        // Only the item count is awaited here, not the rows' layout, since the edit icon is looked
        // up on the screen rather than in a row.
        until { (list.adapter?.itemCount ?: 0) > 0 }
        main.findViewById<View>(R.id.ivEdit).performClick()
        // Under Robolectric the click only records the intent; building the edit screen from it
        // gives that screen the list's extras.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(EditPaymentMethodActivity::class.java, intent).setup().get()
    }

    /**
     * Looked up on each call, from whichever screen is passed in.
     */
    private fun rows(screen: EditPaymentMethodActivity) = screen.findViewById<RecyclerView>(R.id.rvCardList)

    /** Clicks a view as a person can: only one that is shown and clickable. */
    private fun tap(view: View) {
        // getResourceEntryName throws for a view with no id, so tap only works on views that have
        // ids.
        assertTrue("${app.resources.getResourceEntryName(view.id)} is shown", view.isShown)
        assertTrue("${app.resources.getResourceEntryName(view.id)} is clickable", view.isClickable)
        view.performClick()
    }

    @Test
    fun theEditScreenClosesItsLoadingOnceLoaded() {
        val screen = openEditScreen()
        until { rows(screen).childCount == 2 }
        // until { true } returns after one 100 ms step, which gives the loading dialog's dismissal
        // a turn to run.
        until { true }
        val loading = screen.supportFragmentManager.findFragmentByTag("FULL_SCREEN_LOADING_DIALOG_TAG")
        // Passes whether the loading fragment was never added or was added and then removed.
        assertTrue("the loading dialog is closed", loading == null || !loading.isAdded)
    }

    @Test
    fun renameThenRemoveACard() {
        val screen = openEditScreen()
        val list = rows(screen)
        until { list.childCount == 2 }
        // Edit the second card's nickname and confirm it.
        tap(list.getChildAt(1).findViewById(R.id.llFormFields))
        // Tapping the second row's form area reveals its input field, which is awaited before any
        // typing.
        until { list.getChildAt(1).findViewById<View>(R.id.etCardNumber).visibility == View.VISIBLE }
        // In the opened row, the etCardNumber field is the one that takes the nickname.
        list.getChildAt(1).findViewById<android.widget.EditText>(R.id.etCardNumber).setText("Groceries")
        tap(list.getChildAt(1).findViewById(R.id.btnSubmit))
        // Waits for any PUT at all; the last one is then read as the rename.
        until { backend.received["PUT customer-profile/v2/customer/paymentmethod"] != null }
        val rename = backend.received["PUT customer-profile/v2/customer/paymentmethod"]!!.last().asJsonObject
        assertEquals("pm-2", rename.get("paymentMethodId").asString)
        assertEquals("Groceries", rename.get("nickname").asString)

        // Remove it: the delete row, then the sheet's confirm button.
        until { list.childCount == 2 && list.getChildAt(1).findViewById<View>(R.id.llBottom).isShown }
        // After the rename the list may rebind, so the two rows and a shown delete row were
        // awaited again before this tap.
        tap(list.getChildAt(1).findViewById(R.id.llBottom))
        until { true }
        // The confirm sheet is a child of the edit fragment, so it is looked up in that fragment's
        // child manager; both first and the cast throw if it is missing.
        val fragment = screen.supportFragmentManager.fragments.first { it is addcard.EditCardFragment }
        val sheet = fragment.childFragmentManager.findFragmentByTag("TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG") as DialogFragment
        // sectionActionButton comes from the base module's R, not the payment one.
        sheet.requireView().findViewById<View>(th.`in`.robinhood.R.id.sectionActionButton).performClick()
        until { backend.received["POST customer-profile/v2/customer/paymentmethod/remove"] != null }
        assertEquals("pm-2", backend.received["POST customer-profile/v2/customer/paymentmethod/remove"]!!.last()
            .asJsonObject.get("paymentMethodId").asString)
        // The list comes back without it.
        until { list.childCount == 1 }
        // Both checks read the texts of the whole list, hidden views included, after the list
        // shrank to one row.
        assertTrue("Groceries" !in texts(list))
        assertTrue("My Visa" in texts(list))
    }

    @Test
    fun addACardChecksItsFields() {
        val screen = Robolectric.buildActivity(AddCardActivity::class.java, AddCardActivity.createIntent(app)).setup().get()
        // One idle step, so the fragment is attached before it is looked up.
        until { true }
        // single fails unless exactly one AddCardFragment is attached.
        val fragment = screen.supportFragmentManager.fragments.single { it is AddCardFragment }
        // The provider is keyed on the fragment, so it returns the fragment-scoped
        // AddCardViewModel whose live data the checks below read.
        val form = ViewModelProvider(fragment)[AddCardViewModel::class.java]
        // Focus moves to the field before its value is set, with one step between, so the model
        // handles each input in the order a person would give it.
        fun type(field: FocusField, value: MutableLiveData<String>, text: String) {
            form.onInputFocused(field)
            until { true }
            value.value = text
        }
        // The checks as the code makes them: every card number needs 16 digits (UnionPay 16 or 19),
        // the CVV exactly 3 digits (its field takes no more than 3), the expiry MM/YY not yet past.
        type(FocusField.CARD_NUMBER, form.getCardNumberRaw(), "3782 822463 10005")
        // This number has 15 digits, one short of the 16 the comment above names.
        assertEquals(true, form.cardNumberInvalid.value)
        type(FocusField.CARD_CVV, form.getCvvField(), "12")
        // Two digits fail the exactly-three CVV rule.
        assertEquals(true, form.cvvInvalid.value)
        type(FocusField.CARD_EXPIRY_DATE, form.getExpiryField(), "01/20")
        // The month and year are already past, so the expiry is invalid.
        assertEquals(true, form.cardExpiryInvalid.value)

        type(FocusField.CARD_NAME, form.getCardNameField(), "JANE DOE")
        // These three values are set directly on the live data without a focus change; with valid
        // values here, the submit button can enable.
        form.getCardNumberRaw().value = "4111 1111 1111 1111"
        form.getCvvField().value = "123"
        form.getExpiryField().value = "12/35"
        type(FocusField.CARD_NICKNAME, form.getNicknameFieldValue(), "Travel")
        val submit = screen.findViewById<View>(R.id.btnSubmit)
        // The button enables only once the form holds valid values.
        until { submit.isEnabled }
        submit.performClick()
        // The card is tokenised with the gateway; the gateway stand-in approves nothing, so no card is added.
        until { backend.received["POST customer-profile/v1/customer/paymentmethod"] != null }
        // The nickname goes out with this card request; ?.asString gives null when the body lacks
        // it, which fails the comparison.
        assertEquals("Travel", backend.received["POST customer-profile/v1/customer/paymentmethod"]!!.last()
            .asJsonObject.get("nickname")?.asString)
        // The token goes to the gateway's card transaction, which the stand-in refuses: the form says "try again",
        // no gateway page opens and the card's status is never asked (nothing to save).
        val tryAgain = app.getString(th.`in`.robinhood.R.string.common_dialog_error_try_again)
        // Ends the wait on any shown dialog whose texts contain the try-again string; until fails
        // the test if none appears.
        until { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && tryAgain in texts(it.window!!.decorView) } }
        // No screen was started after the refusal.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // A null entry means the status inquiry path was never called.
        assertEquals(null, backend.received["POST customer-profile/v1/customer/card/status/inquiry"])
    }
}
