/*
 * Robolectric test that builds the payment view model by hand from the app's common component. A
 * real repository runs over Retrofit against BackendStandIn, and the test checks the listed
 * payment methods. setUp installs PlainKeyStore and starts the backend before wiring, and tearDown
 * stops it. The test drives ChoosePaymentViewModel and polls the main looper until its summary
 * LiveData is filled.
 */
package addcard2

import android.os.Looper
import app.basket.gateway.RemoteGateway
import app.basket.remote.PaymentMethodApi
import app.di.providers2.PaymentMethodViewModel
import app.di3.CommonComponentProvider
import app.feature5.DetailUseCase
import app.feature5.HistoryUseCase
import app.feature5.ListUseCase
import app.feature5.QuoteUseCase
import app.feature5.SearchUseCase
import app.feature5.SettingsUseCase
import app.mapper8.DisplayMapper
import app.mapper8.DomainMapper
import app.mapper8.ResultMapper
import app.mapper8.SummaryMapper
import app.payment6.PaymentRepositoryImpl
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.co.selrira.common.errors.ErrorMessageMapper

/** The payment-method list through the payment screens' view model (rename and remove: PaymentScreensTest). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentMethodsTest {

    private lateinit var backend: BackendStandIn
    private lateinit var controller: PaymentMethodViewModel
    private val resources get() = RuntimeEnvironment.getApplication().resources

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Wired as the payment component wires them (PaymentModule), on the app's common component.
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        // Use cases subscribe on the component's subscriber scheduler and deliver on its observer
        // scheduler. Results therefore only reach the view model when the test idles the main
        // looper.
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        val repository = PaymentRepositoryImpl(RemoteGateway(common.retrofit().create(PaymentMethodApi::class.java)),
            DomainMapper(), SummaryMapper(), ResultMapper())
        // All six use cases share one repository and the same two schedulers.
        controller = PaymentMethodViewModel(SettingsUseCase(io, main, repository), HistoryUseCase(io, main, repository),
            DetailUseCase(io, main, repository), ListUseCase(io, main, repository), QuoteUseCase(io, main, repository),
            SearchUseCase(io, main, repository))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun listThePaymentMethods() {
        val choose = ChoosePaymentViewModel(controller, DisplayMapper(resources), ErrorMessageMapper(resources))
        choose.loadPaymentMethods("FOOD")
        await { choose.paymentSummary.value != null }
        val card = choose.paymentSummary.value!!.paymentList!!.card!!
        // Expects the backend's two cards in order and a card maximum of 3. Of the first card's
        // two selectable methods, only the first is flagged as default.
        assertEquals(listOf("My Visa", "Work card"), card.cardList.map { it.nickname })
        assertEquals(3, card.cardMaximum)
        assertEquals(listOf(true, false), choose.getSelectablePaymentMethods(card.cardList[0]).map { it.defaultMethodFlag })
    }

    /** Lets the use cases' background calls finish and their results reach the main thread. */
    private fun await(done: () -> Boolean) {
        // Polls for up to 10 seconds, idling the main looper and sleeping 20 ms between checks.
        // The final assert fails the test if the condition never held.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
