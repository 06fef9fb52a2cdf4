/*
 * Resolves PromoCodeViewModel from a FeatureGraph that binds CallApi to MartRepositoryImpl and
 * FavoriteRepository to FavoriteRepositoryImpl, and adds PromotionModule and ServiceModule. The
 * test applies an unknown voucher and observes the view model's events LiveData. It polls the main
 * looper until a PaymentState.Failure arrives. It then checks the backend's error code, that the
 * error is visible and that no transaction display was set.
 */
package app.promo

import android.os.Looper
import api.CallApi
import api.MartRepositoryImpl
import app.basket.di3.ServiceModule
import app.basket.repository.FavoriteRepository
import app.basket.repository.FavoriteRepositoryImpl
import app.promotion.injection.PromotionModule
import app.ui.state.PaymentState
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FeatureGraph

/**
 * A promotion code the backend doesn't know (PromoCodeViewModel, the promotion-code screen's view model): refused with the
 * backend's error. A known code is entered through the screen in PromotionCodeScreenTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PromotionCodeTest {

    private lateinit var backend: BackendStandIn
    private lateinit var viewModel: PromoCodeViewModel

    @Before
    fun start() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        viewModel = FeatureGraph(FeatureGraph.commonComponent(RuntimeEnvironment.getApplication()),
            mapOf(CallApi::class.java to MartRepositoryImpl::class.java, FavoriteRepository::class.java to FavoriteRepositoryImpl::class.java),
            listOf(PromotionModule(), ServiceModule())).get()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun unknownCodeIsRefused() {
        var event: PaymentState? = null
        // observeForever needs no lifecycle owner. The observer is never removed, which is
        // harmless because each test builds a new view model.
        viewModel.getEvents().observeForever { event = it }
        viewModel.applyVoucher("NOPE", "FOOD")
        // Idling the main looper inside await lets the posted event reach the observer.
        await { event is PaymentState.Failure }
        // The cast throws ClassCastException if the failure carries any other error type.
        val error = (event as PaymentState.Failure).error as th.co.selrira.common.errors.RetrofitException
        // The safe calls turn a missing error body into null, which fails the comparison.
        assertEquals("PROMOTION_NOT_FOUND", error.errorResponse?.error?.code)
        // Compared with true because the LiveData value is a nullable Boolean.
        assertEquals(true, viewModel.getErrorVisible().value)
        assertNull(viewModel.getTransactionDisplay().value)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Runs pending main-looper work so LiveData updates are delivered before done() is
            // checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
