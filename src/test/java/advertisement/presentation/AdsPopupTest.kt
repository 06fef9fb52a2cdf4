/*
 * Checks the marketing popup flow from view model to backend. viewModel wires an
 * AdvertisementViewModel from the common component's Retrofit and a SchedulerModule. await turns
 * its success and failure callbacks into a blocking result. The test fetches the home landing
 * popup from BackendStandIn, then that popup's link, and each fetch builds a fresh view model.
 */
package advertisement.presentation

import advertise.AdvertisementPopupDisplay
import android.os.Looper
import app.detail.usecase.FunctionDetailUseCase
import app.detail.usecase.PopupDetailUseCase
import app.detail.usecase.RequestDetailUseCase
import app.di2.SchedulerModule
import app.di3.CommonComponentProvider
import app.mapper7.ModelMapper
import app.popup.ServiceClient
import backend.BackendStandIn
import customerdetail.CustomerDetailEntity
import host.PlainKeyStore
import marketing.api.MarketingPopupApi
import order.mapper.OrderDataMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import velsazo.AdvertisementPopupLinkDisplay

/** The marketing popup the home shows: the popup for a landing page, and where tapping it leads. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AdsPopupTest {

    private val backend = BackendStandIn()

    @Before fun start() { backend.start(); PlainKeyStore.install() }
    @After fun stop() = backend.stop()

    private fun viewModel(): AdvertisementViewModel {
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        // One repository feeds all three use cases, and each use case subscribes on the module's
        // IO scheduler and observes on its observer scheduler.
        val repository = CustomerDetailEntity(ServiceClient(common.retrofit().create(MarketingPopupApi::class.java)), ModelMapper())
        val s = SchedulerModule()
        return AdvertisementViewModel(FunctionDetailUseCase(s.provideSubscriberOnIO(), s.provideObserverOn(), repository),
            PopupDetailUseCase(s.provideSubscriberOnIO(), s.provideObserverOn(), repository),
            RequestDetailUseCase(s.provideSubscriberOnIO(), s.provideObserverOn(), repository), OrderDataMapper())
    }

    /**
     * start receives the two callbacks, and the loop idles the main looper every 20 ms until
     * either callback fires or 10 seconds pass. A reported error is rethrown. If neither callback
     * arrived, result!! throws a NullPointerException.
     */
    private fun <T> await(start: ((T) -> Unit, (Throwable) -> Unit) -> Unit): T {
        var result: T? = null
        var error: Throwable? = null
        start({ result = it }, { error = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        error?.let { throw it }
        return result!!
    }

    @Test
    fun homePopupAndItsLink() {
        val popup = await<AdvertisementPopupDisplay> { ok, fail -> viewModel().fetchAdvertisement("HOME_LANDING", ok, fail) }
        assertEquals("POP1", popup.popupId)
        assertEquals("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", popup.imageUrl)
        // The last request the backend logged must be the popup query for the HOME_LANDING
        // function.
        assertEquals("GET /marketing/v1/marketing/popup?function=HOME_LANDING", backend.log.last())
        // The link is requested with the popup id just returned, so this step depends on the first
        // fetch succeeding.
        val link = await<AdvertisementPopupLinkDisplay> { ok, fail -> viewModel().fetchPopupLink(popup.popupId, ok, fail) }
        assertEquals("robinhoodth://foodlanding", link.deeplinkUrl)
    }
}
