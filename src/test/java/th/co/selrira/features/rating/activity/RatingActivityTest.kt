package th.co.selrira.features.rating.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.enums.OrderScreen
import app.rating4.RatingLandingDisplay
import backend.BackendStandIn
import com.google.android.material.chip.ChipGroup
import host.PlainKeyStore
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
import org.robolectric.shadows.ShadowDialog
import th.`in`.robinhood.rating.R

/** Rate a finished order's merchant on the rating screen: stars, a feedback chip, submit; no backend, the no-internet popup. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RatingActivityTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * The intent uses service FOOD, the order-tracking entry and the ids 103 and ORD-0999. open()
     * returns only once the shop name Pad Thai Corner shows.
     */
    private fun open(): FragmentActivity {
        val intent = RatingActivity.createIntent(RuntimeEnvironment.getApplication(), "FOOD",
            RatingLandingDisplay(OrderScreen.ORDER_TRACKING, "103", "ORD-0999"))
        val activity = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        await { activity.findViewById<TextView>(R.id.tvShopName).text.toString() == "Pad Thai Corner" }
        return activity
    }

    /** The rating bar's touch listener reads the stars the bar holds, as on a device when the finger lifts. */
    private fun rate(activity: FragmentActivity, stars: Int) {
        val bar = activity.findViewById<RatingBar>(R.id.ratingBar)
        // Setting rating alone is not enough, because the screen reacts in the bar's touch
        // listener. So an ACTION_UP at (1, 1) follows, and the looper is idled to run whatever it
        // posts.
        bar.rating = stars.toFloat()
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rateTheMerchantWithStarsAndFeedback() {
        val activity = open()
        rate(activity, 5)
        val chips = activity.findViewById<ChipGroup>(R.id.cgFeedbacks)
        assertEquals(2, chips.childCount) // the five-star feedbacks: Delicious, Great value
        chips.getChildAt(0).performClick()
        activity.findViewById<Button>(R.id.btRating).performClick()
        await { backend.orders.merchantRatings.isNotEmpty() }
        val sent = backend.orders.merchantRatings.single()
        assertEquals(5, sent.get("ratingScore").asInt)
        // Chip 0's feedback id must come back as the only entry, 51.
        assertEquals(51, sent.getAsJsonArray("feedbackIds").single().asInt)
        await { activity.findViewById<View>(R.id.tvSuccessfulSubmit).visibility == View.VISIBLE }
    }

    @Test
    fun noStarChosenOffersNoSubmit() {
        val activity = open()
        // With zero stars the submit button stays hidden and nothing is sent.
        rate(activity, 0)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btRating).visibility)
        assertTrue(backend.orders.merchantRatings.isEmpty())
    }

    @Test
    fun theLoadedScreenAsksForStarsWithNoErrorPopup() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvPleaseRatedOrder).visibility)
        // This passes when no dialog was ever shown or the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    @Test
    fun noBackendShowsTheNoInternetPopup() {
        // The backend's port, closed: the app's requests stay on this machine and fail to connect.
        val closed = backend.url
        // The address is read before stop, which closes the port. The property then points the new
        // screen's requests at that port, so they fail to connect.
        backend.stop()
        System.setProperty("backend.api", closed)
        val intent = RatingActivity.createIntent(RuntimeEnvironment.getApplication(), "FOOD",
            RatingLandingDisplay(OrderScreen.ORDER_TRACKING, "103", "ORD-0999"))
        Robolectric.buildActivity(RatingActivity::class.java, intent).setup()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("No internet connection"))
    }

    /**
     * Collects every TextView in the tree in depth-first order, shown or hidden, including Buttons
     * since Button extends TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Ten seconds of real time: each pass runs the main looper's due tasks, then sleeps 20 ms, and
     * the final assert fails the test if the check still does not hold.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
