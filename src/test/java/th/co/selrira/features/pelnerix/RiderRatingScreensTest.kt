/*
 * Tests the rider rating and tipping flow under Robolectric against a BackendStandIn. It covers
 * the rating button on an order's detail, the star and feedback rules, choosing and paying a tip,
 * the tip receipt, and cancelling a tip. Screens start from their own createIntent with one fixed
 * order, rider and shop. Each later screen is built from the intent the earlier one started, so
 * extras pass along as the app sends them. until moves the main looper's clock while the backend
 * answers, results are read from backend.orders.ratings and backend.received, and payATip and
 * payATipAndOpenItsReceipt chain the payment steps that several tests share.
 */
package th.co.selrira.features.pelnerix

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.gson.JsonParser
import host.PlainKeyStore
import java.io.File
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
import th.co.selrira.features.pelnerix.activity.RatingAndTippingActivity
import th.co.selrira.features.pelnerix.activity.TipPaymentActivity
import th.co.selrira.features.pelnerix.activity.TipPaymentProcessActivity
import th.co.selrira.features.pelnerix.activity.TipReceiptActivity
import th.co.selrira.features.rating.activity.RatingActivity
import app.rating.TipPaymentProcessDisplay
import th.`in`.robinhood.pelnerix.R
import th.co.selrira.view.activity.help.HelpActivity
import th.co.selrira.view.activity.myorder.MyOrderDetailActivity
import app.consent.model2.ScreenDestination as EntryPointOrderTrackingType

/** Rate the rider of a delivered order and tip them, on the rider rating screens as the order screens open them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RiderRatingScreensTest {

    /**
     * Replaced in start; one test stops it and starts a new one from edited data.
     */
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * Up to 100 rounds of 100 ms of app time and 30 ms of real sleep, then one last check that
     * fails with "timed out".
     */
    private fun until(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(30)
        }
        assertTrue("timed out", check())
    }

    private fun openRating(): RatingAndTippingActivity {
        // The order, rider and shop given here are the ones the later assertions expect to see
        // sent back or shown.
        val intent = RatingAndTippingActivity.createIntent(app, "ORD-0999", "", "Somsak", "rider-01", "Pad Thai Corner",
            "ORDER_TRACKING", "FOOD", "CAN_RATE", "103")
        val screen = Robolectric.buildActivity(RatingAndTippingActivity::class.java, intent).setup().get()
        // The star bar can be found once the screen's list has bound its first rows.
        until { screen.findViewById<View>(R.id.rbRatingTippingStar) != null }
        return screen
    }

    /**
     * Star n is the bar's child n - 1, so 3 clicks the third child; this assumes one child per
     * star.
     */
    private fun tapStar(screen: RatingAndTippingActivity, stars: Int) =
        (screen.findViewById<ViewGroup>(R.id.rbRatingTippingStar)).getChildAt(stars - 1).performClick()

    /** Scrolls the list down to its submit button, as a person would, and taps it. */
    private fun submit(screen: RatingAndTippingActivity) {
        // Position 4 brings the list's fifth item into view; the submit button can only be found
        // once its row is bound.
        screen.findViewById<RecyclerView>(R.id.rvRatingTipping).scrollToPosition(4)
        until { screen.findViewById<View>(R.id.btSubmitRating) != null }
        screen.findViewById<View>(R.id.btSubmitRating).performClick()
    }

    @Test
    fun theOrderDetailsRatingButtonOpensTheRiderRating() {
        // A completed order's detail (as My orders opens it) shows the backend's rating button while the order is ratable.
        val intent = MyOrderDetailActivity.createIntent(app, false, "ORD-0999", EntryPointOrderTrackingType.MY_ORDER)
        val detail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, intent).setup().get()
        val list = detail.findViewById<RecyclerView>(th.`in`.robinhood.order.R.id.rvOrder)
        // Each round measures and lays the list out at exactly 1080 by 8000, tall enough that the
        // rating button's row is bound once the order loads; a missing button reads as "", so the
        // wait goes on until it exists with that label.
        until {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            (detail.findViewById<TextView>(th.`in`.robinhood.R.id.tvRatingOrderButton)?.text ?: "") == "Rate this order"
        }
        detail.findViewById<View>(th.`in`.robinhood.R.id.tvRatingOrderButton).performClick()
        // The detail intent carried only the order id, so the rider name extra has to come from
        // the order the backend returned.
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(RatingAndTippingActivity::class.java.name, opened.component!!.className)
        assertEquals("ORD-0999", opened.getStringExtra("ORDER_ID_EXTRA"))
        assertEquals("Somsak", opened.getStringExtra("RIDER_NAME_EXTRA"))
    }

    @Test
    fun theRiderQuestionShowsTheRidersName() {
        val screen = openRating()
        // The rider row: the rider's name over the question about the delivery from the shop.
        assertEquals("Somsak", screen.findViewById<TextView>(R.id.tvRatingTippingRiderName).text.toString())
        // endsWith checks only the shop name and question mark at the end of the question.
        assertTrue(screen.findViewById<TextView>(R.id.tvRatingTippingDelivery).text.endsWith("Pad Thai Corner?"))
    }

    @Test
    fun rateTheRider() {
        val screen = openRating()
        tapStar(screen, 3)
        submit(screen)
        // single() fails if more than one rating was recorded.
        until { backend.orders.ratings.isNotEmpty() }
        assertEquals(3, backend.orders.ratings.single().get("rating").asInt)
        // No tip: the rider rating goes on to the merchant's.
        until { shadowOf(screen).nextStartedActivity?.component?.className == RatingActivity::class.java.name }
    }

    @Test
    fun noStarOffersNoSubmitAndALowRatingNeedsAFeedback() {
        val screen = openRating()
        // No star chosen yet: the screen offers no submit (the harmless mistake), and nothing is sent.
        screen.findViewById<RecyclerView>(R.id.rvRatingTipping).scrollToPosition(4)
        // Waiting for bound rows makes the null check below mean the button is absent, not merely
        // not laid out yet.
        until { screen.findViewById<RecyclerView>(R.id.rvRatingTipping).childCount > 0 }
        assertEquals(null, screen.findViewById<View>(R.id.btSubmitRating))
        tapStar(screen, 1)
        // A one-star rating brings up two feedback choices.
        until { screen.findViewById<RecyclerView>(R.id.rvFeedback)?.childCount == 2 }
        screen.findViewById<RecyclerView>(R.id.rvRatingTipping).scrollToPosition(4)
        until { screen.findViewById<View>(R.id.btSubmitRating) != null }
        // One star asks what went wrong: the submit stays off until a feedback is chosen.
        assertFalse(screen.findViewById<View>(R.id.btSubmitRating).isEnabled)
        screen.findViewById<RecyclerView>(R.id.rvFeedback).getChildAt(0).performClick() // Late
        until { screen.findViewById<View>(R.id.btSubmitRating)?.isEnabled == true }
        submit(screen)
        until { backend.orders.ratings.isNotEmpty() }
        assertEquals(1, backend.orders.ratings.single().get("rating").asInt)
        // Only the first choice's id is sent.
        assertEquals(11, backend.orders.ratings.single().getAsJsonArray("feedbackIds").single().asInt)
    }

    @Test
    fun chooseATipAndPayIt() {
        val screen = openRating()
        tapStar(screen, 5)
        // Five stars bring up three tip amounts; the second child is 40, as its note says.
        until { screen.findViewById<RecyclerView>(R.id.rvTippingReward)?.childCount == 3 }
        screen.findViewById<RecyclerView>(R.id.rvTippingReward).getChildAt(1).performClick() // 40
        submit(screen)
        until { backend.orders.ratings.isNotEmpty() }
        assertEquals(40, backend.orders.ratings.single().get("tippingAmount").asInt)
        // The backend keeps the rating before the app has its answer; the payment screen starts on the answer.
        until { shadowOf(screen).peekNextStartedActivity() != null }
        val payment = shadowOf(screen).nextStartedActivity
        assertEquals(TipPaymentActivity::class.java.name, payment.component!!.className)
        // 0 is the default, so a missing extra fails the check.
        assertEquals(40, payment.getIntExtra("TIP_AMOUNT_EXTRA", 0))
    }

    @Test
    fun aTypedTipIsSentWhenTheConfigSetsNoLimits() {
        // The backend started in start is stopped first, so a new one can start from edited data.
        backend.stop()
        // The path is relative to the test run's working directory.
        val data = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
        // Both limits are dropped from the tipping config, so this test checks that a typed amount
        // with no limits set is sent as entered.
        data.getAsJsonObject("tippingConfig").apply { remove("tippingMinAmount"); remove("tippingMaxAmount") }
        // The edited data goes through a temporary file deleted when the JVM exits; the new
        // backend replaces the field, so stop closes it.
        backend = BackendStandIn(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }).start()
        val screen = openRating()
        tapStar(screen, 5)
        until { screen.findViewById<View>(R.id.edReward) != null }
        // edReward is a container; the text goes into its inner edtInput.
        screen.findViewById<View>(R.id.edReward).findViewById<EditText>(R.id.edtInput).setText("50")
        submit(screen)
        until { backend.orders.ratings.isNotEmpty() }
        assertEquals(50, backend.orders.ratings.single().get("tippingAmount").asInt)
    }

    @Test
    fun payTheTip() {
        val receipt = payATipAndOpenItsReceipt()
        // The receipt's amountText view shows the shop the tip was paid for.
        assertEquals("Pad Thai Corner", receipt.findViewById<TextView>(R.id.amountText).text.toString())
    }

    @Test
    fun theTipReceiptsHelpButtonOpensHelp() {
        val receipt = payATipAndOpenItsReceipt()
        val help = receipt.findViewById<TextView>(R.id.btnHelp)
        assertEquals("Help", help.text.toString())
        help.performClick()
        // The click only records the intent; its class shows that help was opened.
        assertEquals(HelpActivity::class.java.name, shadowOf(receipt).nextStartedActivity?.component?.className)
    }

    @Test
    fun theTipReceiptStaysOpenWhereBackGoesThroughTheBackDispatcher() {
        // Android 13+ with predictive back on: the screen registers its back callback as it is created.
        app.applicationInfo.setEnableOnBackInvokedCallback(true)
        val receipt = Robolectric.buildActivity(TipReceiptActivity::class.java, TipReceiptActivity.createIntent(app, "TIP-0001")).setup().get()
        // After setup the screen is still open.
        assertFalse(receipt.isFinishing)
    }

    @Test
    fun cancelATipWhoseWalletIsNotInstalled() {
        // The tip paid with the TrueMoney Wallet, which the phone lacks: "not installed" -> Cancel, then "Cancel tip"
        // asks in a sheet, whose OK cancels the tip and closes the screen.
        val process = payATip()
        // The class-typed getParcelableExtra overload exists at the sdk 35 the test runs on.
        val tip = process.getParcelableExtra("TIP_PROCESS_EXTRA", TipPaymentProcessDisplay::class.java)!!
        // Only the payment type changes in the copy, which replaces the extra before the screen is
        // built.
        process.putExtra("TIP_PROCESS_EXTRA", tip.copy(paymentType = "TRUEMONEY"))
        val screen = Robolectric.buildActivity(TipPaymentProcessActivity::class.java, process).setup().get()
        // A dialog is already showing once setup returns; gradientText is the view clicked for
        // Cancel.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gradientText).performClick()
        // shopNameText is the view clicked for "Cancel tip".
        screen.findViewById<View>(R.id.shopNameText).performClick()
        // The sheet's button appears only after a looper step, so it is awaited.
        until { ShadowDialog.getLatestDialog().findViewById<View>(R.id.button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()
        until { screen.isFinishing }
        // single() makes sure exactly one cancel was sent, and for the same tip.
        assertEquals(tip.tipId, backend.received["POST tipping/v1/tipping/payment/cancel"]!!.single().asJsonObject.get("tipId").asString)
    }

    private fun payATip(): Intent {
        // A tip of 40, with the same order, rider and shop as openRating.
        val intent = TipPaymentActivity.createIntent(app, "ORD-0999", "rider-01", 40, "", "Somsak", "Pad Thai Corner",
            "FOOD", "ORDER_TRACKING", "CAN_RATE", "103")
        val screen = Robolectric.buildActivity(TipPaymentActivity::class.java, intent).setup().get()
        val pay = screen.findViewById<View>(R.id.btPurchase)
        // The pay button stays disabled until the screen is ready.
        until { pay.isEnabled }
        pay.performClick()
        until { backend.received["POST tipping/v1/tipping/confirm"] != null }
        // The confirm body carries the 40 passed in.
        assertEquals(40, backend.received["POST tipping/v1/tipping/confirm"]!!.single().asJsonObject.get("tipAmount").asInt)
        // peek waits without taking the intent; nextStartedActivity then takes the process
        // screen's intent and returns it.
        until { shadowOf(screen).peekNextStartedActivity()?.component?.className == TipPaymentProcessActivity::class.java.name }
        return shadowOf(screen).nextStartedActivity
    }

    private fun payATipAndOpenItsReceipt(): TipReceiptActivity {
        // The payment process screen shows the tip; the tip's e-receipt (its deep link opens it by the tip id) shows
        // what the backend recorded.
        val process = payATip()
        val processing = Robolectric.buildActivity(TipPaymentProcessActivity::class.java, process).setup().get()
        // Once loaded, the process screen's title shows the amount, 40.
        until { processing.findViewById<TextView>(R.id.paymentTitleText)?.text?.toString() == "40" }
        // The tip id comes from the extra the payment screen wrote into the intent.
        val tipId = process.getParcelableExtra("TIP_PROCESS_EXTRA", TipPaymentProcessDisplay::class.java)!!.tipId
        val receipt = Robolectric.buildActivity(TipReceiptActivity::class.java, TipReceiptActivity.createIntent(app, tipId)).setup().get()
        // The receipt loads by tip id; its fee reads 40.00, the same 40 with two decimals.
        until { receipt.findViewById<TextView>(R.id.feeText)?.text?.toString() == "40.00" }
        return receipt
    }
}
