package rating

import android.os.Looper
import app.common.state.UiState
import app.di3.CommonComponentProvider
import app.itemdetails.ItemDetailsUseCase
import app.itemdetails.ItemListUseCase
import app.providers.errors.RatingFeedbackViewModel
import app.rating4.RatingMerchantLandingMapper
import backend.BackendStandIn
import data.location.LocationClient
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
import rating.di.RatingModule
import th.co.selrira.common.errors.ErrorMessageMapper

/** Rate a finished order's merchant through the rating screen's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MerchantRatingTest {

    private lateinit var backend: BackendStandIn
    private lateinit var viewModel: RatingFeedbackViewModel

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Wired as the rating component's modules wire it, on the app's common component.
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        val module = RatingModule()
        // The repository wraps the rating API in a LocationClient together with the landing
        // mapper; both use cases below share it.
        val repository = module.provideRatingRepository(LocationClient(module.provideRatingApi(common.retrofit())), RatingMerchantLandingMapper())
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        viewModel = RatingFeedbackViewModel(RatingController(ItemListUseCase(io, main, repository), ItemDetailsUseCase(io, main, repository)),
            ErrorMessageMapper(common.resources()))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun rateTheMerchantWithStarsAndFeedback() {
        viewModel.fetchFeedbackDetail(103, "FOOD")
        await { viewModel.stateLiveData.value != null }
        assertEquals("Pad Thai Corner", viewModel.stateLiveData.value!!.shop.shopName)
        // Only category 5 is compared: its feedback ids must be 51 and 52, in that order.
        assertEquals(listOf(51, 52), viewModel.stateLiveData.value!!.feedbacks.filter { it.feedbackCategoryId == 5 }.map { it.feedbackId })

        // Submits a score of 5 with feedback 51 for order ORD-0999 at shop 103.
        viewModel.submitFeedback(5, listOf(51), "ORD-0999", "FOOD", "103")
        await { viewModel.events.value == UiState.LoadingState }
        assertEquals(5, backend.orders.merchantRatings.single().get("ratingScore").asInt)
    }

    @Test
    fun noStarChosenIsRefused() {
        viewModel.submitFeedback(0, emptyList(), "ORD-0999", "FOOD", "103")
        await { viewModel.events.value is UiState.ErrorState }
        assertEquals("Please choose 1 to 5 stars", (viewModel.events.value as UiState.ErrorState).error.message)
        assertTrue(backend.orders.merchantRatings.isEmpty())
    }

    /**
     * Polls like a plain wait, but asserts done once more at the end, so a timeout fails here with
     * "timed out" rather than at a later assertion.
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
