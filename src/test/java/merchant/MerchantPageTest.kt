package merchant

import android.os.Looper
import app.di.providers.RequestRepository
import app.di2.SchedulerModule
import app.di3.CommonComponentProvider
import app.api5.LandingMerchantApi
import app.landing.request.LandingMerchantRequest
import app.merchant.LandingMerchantRepository
import app.merchant.model2.LandingMerchant
import backend.BackendStandIn
import factory.noarg.LandingMerchantMapper
import host.PlainKeyStore
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A restaurant's page: its information and its menu, from landing/v1/landing/merchant. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MerchantPageTest {

    /**
     * Created with the test instance, started before each test and stopped after it.
     */
    private val backend = BackendStandIn()

    @Before fun start() { backend.start(); PlainKeyStore.install() }
    @After fun stop() = backend.stop()

    private fun load(shopId: Long): LandingMerchant {
        // The application must implement CommonComponentProvider, or this cast throws.
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        val api = common.retrofit().create(LandingMerchantApi::class.java)
        val schedulers = SchedulerModule()
        var result: LandingMerchant? = null
        var error: Throwable? = null
        // Results are delivered through the observer scheduler, so the loop below idles the main
        // looper for the callbacks to run.
        MerchantRequestUseCase(schedulers.provideSubscriberOnIO(), schedulers.provideObserverOn(),
            LandingMerchantRepository(RequestRepository(api), LandingMerchantMapper()))
            .execute({ result = it }, { error = it },
                MerchantRequestUseCase.Params(LandingMerchantRequest(shopId, "13.7563", "100.5018")), CompositeDisposable())
        // Polls every 20 ms until either callback fires; a timeout with neither leaves result
        // null, and the !! below then throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // An error from the use case is rethrown, so the test fails with the request's own
        // exception.
        error?.let { throw it }
        return result!!
    }

    @Test
    fun merchantInfoAndMenu() {
        val merchant = load(101)
        assertEquals("Noodle House", merchant.merchantName)
        assertEquals("Boat noodles and pork noodles", merchant.shop!!.shopDescription)
        assertEquals("5.9", merchant.deliveryInfo!!.distance) // km from the delivery point
        val noodles = merchant.shop!!.menuCategories!!.single()
        assertEquals("Noodles", noodles.menuCategoryName)
        assertEquals(listOf("Boat noodles" to 60.0, "Tom yum noodles" to 70.0), noodles.menus!!.map { it.menuName to it.menuPrice })
        assertEquals("{\"shopId\":101,\"deliveryLatitude\":\"13.7563\",\"deliveryLongitude\":\"100.5018\"}",
            backend.received["POST landing/v1/landing/merchant"]!!.single().toString())
    }

    @Test
    fun eachShopHasItsOwnMenu() {
        // Shop 102's categories are flattened in order, and the names must differ from shop 101's
        // menu.
        assertEquals(listOf("Green curry with rice", "Green curry"), load(102).shop!!.menuCategories!!.flatMap { it.menus!! }.map { it.menuName })
    }
}
