package th.co.selrira.features.promotions

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.prefs.SecureTokenStore
import backend.BackendStandIn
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
import th.co.selrira.features.promotions.activity.PromotionCodeActivity
import th.co.selrira.features.promotions.activity.PromotionCodeWebViewActivity
import th.co.selrira.view.activity.basket.BasketActivity
import th.`in`.robinhood.promotions.R

/** The promotion-code screen, opened from the food basket: the codes on offer for a service, and a code the user types in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class PromotionCodeScreenTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test stores an access token before any screen opens.
     */
    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start(); SecureTokenStore(app).setAccessToken("access-1") }
    @After fun stop() = backend.stop()

    @Test
    fun aTypedCodeIsFound() {
        val screen = open()
        search(screen, "FOOD50")
        await { backend.log.any { it.startsWith("POST /promotion-engine/v2/promoengine/search") } }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        await { codes(list) == listOf("FOOD50") }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.noResultLayout).visibility)
    }

    @Test
    fun anUnknownCodeShowsNoResult() {
        val screen = open()
        search(screen, "NOPE")
        await { screen.findViewById<View>(R.id.noResultLayout).visibility == View.VISIBLE }
    }

    @Test
    fun aUsedCodeGoesBackToTheBasket() {
        val screen = open()
        // Child 0 is the FOOD50 row that open() waited for.
        screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.tvUsePromoCode).performClick()
        await { screen.isFinishing }
        assertTrue(backend.log.any { it.startsWith("PUT /basket/v1/basket/promotion") })
        // Using a code finishes this screen and starts the basket with the result as extras.
        val back = shadowOf(screen).nextStartedActivity
        assertEquals(BasketActivity::class.java.name, back.component?.className)
        assertTrue(back.getBooleanExtra("IS_PROMOTION_CODE_SUCCESS_EXTRA", false))
        assertEquals("FOOD50", back.getParcelableExtra<app.promotion3.PromotionCodeDisplay>("PROMO_CODE_DISPLAY_EXTRA")?.voucherCode)
    }

    @Test
    fun aPromotionPagesIntentLinkOpensAsABrowsersLinkWould() {
        val page = Robolectric.buildActivity(PromotionCodeWebViewActivity::class.java, PromotionCodeWebViewActivity.createIntent(app)).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "intent://webview?url=https%3A%2F%2Fhelp.example%2Fth#Intent;scheme=exampleapp;end")
        val started = shadowOf(page).nextStartedActivity
        assertEquals("exampleapp://webview?url=https%3A%2F%2Fhelp.example%2Fth", started.dataString)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    /** The screen as the food basket's promotion row opens it: it first lists the codes on offer for food. */
    private fun open(): PromotionCodeActivity {
        val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        basket.findViewById<View>(th.`in`.robinhood.R.id.tvBasketPromo).performClick()
        // The basket's tap only records the intent, so the screen is built from that intent here.
        val screen = Robolectric.buildActivity(PromotionCodeActivity::class.java, shadowOf(basket).nextStartedActivity).setup().get()
        await { codes(screen.findViewById(R.id.recyclerView)) == listOf("FOOD50") }
        return screen
    }

    private fun search(screen: PromotionCodeActivity, code: String) =
        screen.findViewById<AutoCompleteTextView>(R.id.tvAutoComplete).run { setText(code); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }

    /**
     * Only attached rows count, and rows without a title view are dropped, so the result equals
     * just the visible titles in order.
     */
    private fun codes(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvPromoCodeTitle)?.text?.toString() }

    private fun await(done: () -> Boolean) {
        // The limit is ten seconds of real time. idle() runs the main looper's due tasks, and the
        // 20 ms sleep lets background replies arrive.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The check runs once more after the loop, so a condition met on the last pass still
        // passes.
        assertTrue("timed out", done())
    }
}
