/*
 * Builds TippingUseCase by hand from the common component's Retrofit and feature schedulers. The
 * same instance serves FeedbackPresenter and the tip screens' view models, all run against
 * BackendStandIn. For rating, loadOrderDetails hands the config to RecordingView. submitFeedback
 * then reports a code through showErrorCode: 1000 with a confirmed rider profile when accepted,
 * 2000 with a message when refused. For tipping, TipPaymentViewModel puts a tip id into its Loaded
 * state, TipDetailViewModel loads the receipt by that id, and cancelTip is called on the use case
 * directly. Each asynchronous step is followed by await.
 */
package app.rider.feedback

import android.os.Looper
import androidx.navigation.NavController
import app.di3.CommonComponentProvider
import app.errors.factories.ErrorDisplay
import app.facade.ServiceFacade
import app.inject.pelnerix.TippingModule
import app.rating.RatingAndTippingConfigDisplay
import app.rating.RatingConfigMapper
import app.rating.RiderRatingConfirmDisplay
import app.rating.RiderRatingConfirmDisplayMapper
import app.rating.RiderRatingConfirmMapper
import app.rating.TipReceiptDisplay
import app.rating.TipReceiptMapper
import app.rating.TippingConfirmDisplayMapper
import app.rating.TippingConfirmEntityMapper
import app.rating.TippingConfirmMapper
import app.rating.TippingConfirmRequestMapper
import app.common.prefs.AppPreferences
import app.service.CreateServiceRequestUseCase
import app.service.GetServiceDetailUseCase
import app.service.GetServiceListUseCase
import app.service.GetServiceStatusUseCase
import app.service.GetTipUseCase
import app.service.ProcessRequestUseCase
import app.tipping.TippingUseCase
import app.di.factories.TipDetailViewModel
import app.di.factories.TipPaymentViewModel
import checkout.state.ViewState
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import tipping.TipOrderFactory
import app.tipping2.TipPaymentCancelRequest
import app.util3.DateFormatter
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

/** Rate the rider of a delivered order, and tip them, through the presenter and use cases the rating screen gets. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RiderRatingAndTipTest {

    private lateinit var backend: BackendStandIn
    /**
     * Kept in a field because tipTheRiderAndSeeTheReceipt builds its view models on the same
     * instance.
     */
    private lateinit var useCase: TippingUseCase
    private lateinit var presenter: FeedbackPresenter
    private val view = RecordingView()

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Wired as DaggerRatingAndTippingComponent wires them, on the app's common component.
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        // Every use case below shares these two schedulers and the one repository.
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        val module = TippingModule()
        // The API comes from TippingModule on the common Retrofit and is wrapped in ServiceFacade
        // before the module builds the repository.
        val repository = module.provideTippingRepository(ServiceFacade(module.provideTippingApi(common.retrofit())),
            TippingConfirmMapper(), RiderRatingConfirmMapper(), TippingConfirmRequestMapper(), TippingConfirmEntityMapper())
        useCase = TippingUseCase(GetServiceDetailUseCase(io, main, repository), CreateServiceRequestUseCase(io, main, repository),
            RatingConfigMapper(), RiderRatingConfirmDisplayMapper(), GetServiceStatusUseCase(io, main, repository),
            GetServiceListUseCase(io, main, repository), TippingConfirmDisplayMapper(), GetTipUseCase(io, main, repository),
            TipReceiptMapper(DateFormatter(common.resources()), AppPreferences(common.context())), ProcessRequestUseCase(io, main, repository))
        presenter = FeedbackPresenter(ErrorMessageMapper(common.resources()), useCase)
        // Set before any presenter call, so the recorder sees every callback.
        presenter.setView(view)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun rateTheRiderWithStars() {
        presenter.loadOrderDetails("ORD-0999", "", "Somsak", "Pad Thai Corner", "EN", "FOOD")
        // The config is delivered asynchronously through showFeedbackDisplay.
        await { view.config != null }
        assertEquals(5, view.config!!.ratingsConfig!!.size)
        assertEquals("Tip your rider", view.config!!.tippingConfigs!!.tippingLabelEn)

        // The star value 4 is what the backend stores, as the check on orders.ratings shows.
        presenter.submitFeedback("rider-01", "ORD-0999", 4, listOf(41), 0, "FOOD")
        // Success is also reported through showErrorCode, so a non-null code marks the end of the
        // call either way.
        await { view.code != null }
        assertEquals(1000, view.code)
        assertTrue(view.confirmed != null)
        assertEquals(4, backend.orders.ratings.single().get("rating").asInt)
    }

    @Test
    fun noStarChosenIsRefused() {
        // Zero stars and no chosen entries: the call is refused with code 2000 and this message.
        presenter.submitFeedback("rider-01", "ORD-0999", 0, emptyList(), 0, "FOOD")
        await { view.code != null }
        assertEquals(2000, view.code)
        assertEquals("Please choose 1 to 5 stars", view.message)
        // Nothing was recorded on the backend for the refused rating.
        assertTrue(backend.orders.ratings.isEmpty())
    }

    @Test
    fun tipTheRiderAndSeeTheReceipt() {
        // The tip payment screen's and the receipt screen's view models.
        val resources = RuntimeEnvironment.getApplication().resources
        val payment = TipPaymentViewModel(useCase, TipOrderFactory(), ErrorMessageMapper(resources))
        // The amount is set as text. It comes back as "40.00" in the receipt.
        payment.tipAmount = "40"
        payment.requestTip(DefaultPaymentDisplay(paymentMethodId = "card-1", name = "CARD"), "ORD-0999", "rider-01", "FOOD",
            "Pad Thai Corner", "CARD")
        // Waits for Loaded before casting, because the state passes through other values first.
        await { payment.state.value is ViewState.Loaded }
        // The tip id from the payment is the only link to the receipt and to the cancel call.
        val tipId = (payment.state.value as ViewState.Loaded).data.tipId
        assertTrue(tipId.isNotEmpty())

        val receipt = TipDetailViewModel(useCase, ErrorMessageMapper(resources))
        receipt.loadTip(tipId)
        await { receipt.result.value != null }
        assertEquals("ORD-0999", receipt.result.value!!.tipOrderId)
        assertEquals("Pad Thai Corner", receipt.result.value!!.shopName)
        assertEquals("40.00", receipt.result.value!!.transactionAmount)

        var cancelled = false
        // The success callback sets the flag. The failure callback rethrows the error it receives.
        useCase.cancelTip(TipPaymentCancelRequest(tipId), { cancelled = true }, { throw it })
        await { cancelled }
    }

    /** Lets the use cases' background calls finish and their results reach the main thread. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Stops at the deadline, then asserts done() once more, so a late but finished call still
        // passes.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * Each field keeps the last value its callback delivered. showError and showErrorDialog both
     * write error.
     */
    private class RecordingView : FeedbackView {
        var config: RatingAndTippingConfigDisplay? = null
        var confirmed: RiderRatingConfirmDisplay? = null
        var code: Int? = null
        var message: String? = null
        var error: ErrorDisplay? = null
        override fun showFeedbackDisplay(ratingConfig: RatingAndTippingConfigDisplay?) { config = ratingConfig }
        override fun showRiderProfile(riderAndWord: RiderRatingConfirmDisplay) { confirmed = riderAndWord }
        override fun showError(errorDisplay: ErrorDisplay, show: Boolean) { error = errorDisplay }
        /**
         * Carries both the success code 1000 and the refusal code 2000 in these tests.
         */
        override fun showErrorCode(errorCode: Int, errorMessage: String) { code = errorCode; message = errorMessage }
        override fun showSubmitted() {}
        override fun showRiderName(riderName: String?) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showErrorDialog(errorDisplay: ErrorDisplay, navController: NavController?) { error = errorDisplay }
    }
}
