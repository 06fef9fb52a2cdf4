/*
 * Builds PushNotificationPresenter by hand. A NotificationRepositoryImpl on the common Retrofit
 * feeds inquiry, delete and read use cases, and ConsentInquiryPresenter wraps those. The presenter
 * routes each received MessageForm to an OrderListView stub that appends one string per call to
 * routed. The first test waits for the PATCH read request and then checks the routing and the id
 * sent. The second checks the routing order for a web link and a null form, and that no read
 * request was made.
 */
package app.push

import android.os.Looper
import app.consent.inquiry.ConsentInquiryPresenter
import app.di.factories2.DriverMapper
import app.di.factories2.RouteMapper
import app.di.factories2.VehicleMapper
import app.di2.SchedulerModule
import app.di3.CommonComponentProvider
import app.factories.injected.OrderDataSource
import app.message2.MessageForm
import app.notification.api2.NotificationApi
import app.notification.data.NotificationRepositoryImpl
import app.notification.usecase.DeleteUseCase
import app.notification.usecase.InquiryUseCase
import app.notification.usecase.ReadUseCase
import app.orders.view.OrderListView
import app.push.notification.PushNotificationDisplay
import app.pushnotification.PushMessageMapper
import backend.BackendStandIn
import error.display.ErrorDisplayMapper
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

/**
 * A push message as the messaging service receives it (its data in a MessageForm), routed by the
 * presenter of the screen that push taps open: in-app links open the screen, web links are selected
 * as web pages, and the message is marked read on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushMessageTest {

    private lateinit var backend: BackendStandIn
    private lateinit var presenter: PushNotificationPresenter
    /**
     * One entry per view call, prefixed "open", "web" or "refresh", so both the kind and the order
     * of routing can be asserted.
     */
    private val routed = mutableListOf<String>()

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        val schedulers = SchedulerModule()
        // Use cases subscribe on this scheduler and deliver on the main one, which await drives by
        // idling the looper.
        val io = schedulers.provideSubscriberOnIO()
        val main = schedulers.provideObserverOn()
        val repository = NotificationRepositoryImpl(OrderDataSource(common.retrofit().create(NotificationApi::class.java)),
            RouteMapper(), DriverMapper(), VehicleMapper())
        presenter = PushNotificationPresenter(ErrorDisplayMapper(common.resources()), PushMessageMapper(),
            ConsentInquiryPresenter(InquiryUseCase(io, main, repository), DeleteUseCase(io, main, repository),
                ReadUseCase(io, main, repository)))
        // Each callback records the display's deeplink, which comes from the form's sender field.
        presenter.attachView(object : OrderListView {
            override fun refresh() { routed += "refresh" }
            override fun showOrder(display: PushNotificationDisplay) { routed += "open ${display.deeplink}" }
            override fun setOrderSelected(display: PushNotificationDisplay, isSelected: Boolean) { routed += "web ${display.deeplink}" }
        })
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anInAppLinkOpensItsScreenAndTheMessageIsMarkedRead() {
        presenter.onPushReceived(form(id = "2", link = "exampleapp://coin/wallet/ct-3"))
        // Routing is checked only after the read request is logged, so both effects have happened.
        await { backend.log.any { it.startsWith("PATCH /notification/v1/notification/read") } }
        assertEquals(listOf("open exampleapp://coin/wallet/ct-3"), routed)
        // The string id "2" from the form's subject reaches the backend as the number 2.
        assertEquals(2, backend.received["PATCH notification/v1/notification/read"]!!.single().asJsonObject.get("id").asInt)
    }

    @Test
    fun aWebLinkIsSelectedAndAPushWithoutDataOnlyRefreshes() {
        // An empty subject means no id. The test shows the link is still routed as a web page.
        presenter.onPushReceived(form(id = "", link = "https://www.app.example/en/privacy"))
        // A null form only triggers refresh.
        presenter.onPushReceived(null)
        // Asserted without awaiting, so both routing calls happen inside onPushReceived itself.
        assertEquals(listOf("web https://www.app.example/en/privacy", "refresh"), routed)
        // No id, so no read flag is sent.
        assertTrue(backend.log.none { it.contains("notification/read") })
    }

    /** The push's data as the messaging service puts it in a MessageForm. */
    private fun form(id: String, link: String) = MessageForm().apply {
        // The message id goes in subject. The read request's id comes from here.
        subject = id
        body = "Your coins have arrived"
        recipient = "You got 5 coins"
        // sender holds the deep link that the view gets back as display.deeplink.
        sender = link
        footer = "2"
        signature = "1"
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Stops at the deadline instead of failing inside the loop, then checks done() once more.
        // A condition met at the last moment still passes.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
