/*
 * Wires the inbox controller over the subscription repository the way SubscriptionModule builds
 * it, on the common component's IO and main schedulers, and checks the results against what
 * BackendStandIn serves. Those schedulers run work off the test thread, so every call reports
 * through callbacks and the test polls with await until a flag is set. load() fetches a page and
 * maps it through MessageItemMapper, so each assertion sees the list in the form the screen would
 * get it.
 */
package app.controller

import android.os.Looper
import app.di3.CommonComponentProvider
import app.inquiry3.Inquiry
import app.inquiry3.InquiryMapper
import app.messages.MessageItemMapper
import app.notification.DismissRequest
import app.notification.InquiryRequest
import app.notification.ReadRequest
import app.request2.RequestRepository
import app.subscription.di.SubscriptionModule
import app.unsubscribe.UnsubscribeMapper
import backend.BackendStandIn
import feature.request3.PaymentRequestUseCase
import feature.request3.ReceiptRequestUseCase
import feature.request3.TransferRequestUseCase
import host.PlainKeyStore
import message.DeleteMapper
import message.read.ReadEntityMapper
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

/** Read the inbox messages, mark one read and dismiss one, through the inbox's controller and the message list's mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InboxMessagesTest {

    private lateinit var backend: BackendStandIn
    private lateinit var controller: InquiryController

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        // Wired as the message component wires them (SubscriptionModule), on the app's common component.
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        // These are not trampoline schedulers, so results arrive later and must be awaited.
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        val module = SubscriptionModule()
        val source = module.provideSubscriptionRepository(RequestRepository(module.provideSubscriptionApi(common.retrofit())),
            InquiryMapper(), DeleteMapper(), ReadEntityMapper(), UnsubscribeMapper())
        controller = InquiryController(TransferRequestUseCase(io, main, source), ReceiptRequestUseCase(io, main, source),
            PaymentRequestUseCase(io, main, source))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun readTheInboxMessages() {
        val feed = load()
        assertEquals(listOf("Your order is on its way", "You got 5 coins"), feed.messageList.map { it.subject })
        assertEquals(listOf(false, false), feed.messageList.map { it.readFlag })
        assertEquals("exampleapp://coin/wallet/ct-3", feed.messageList[1].deeplink)
    }

    @Test
    fun markOneReadAndDismissAnother() {
        // Counts completions: both requests start before any waiting, and await ends only when
        // each has reported success, in either order.
        var done = 0
        controller.markAsRead(ReadRequest(1, 1), { done++ }, { throw it })
        controller.dismissMessage(DismissRequest(2, 1), { done++ }, { throw it })
        await { done == 2 }
        val feed = load()
        // Marking message 1 read and dismissing message 2 leaves only message 1, now flagged read.
        assertEquals(listOf(1), feed.messageList.map { it.messageId })
        assertEquals(true, feed.messageList.single().readFlag)
    }

    /** The first page, as the message list's presenter maps it for the screen. */
    private fun load(): app.inquiry3.InquiryDisplay {
        var inquiry: Inquiry? = null
        controller.loadInquiry(InquiryRequest(0, 1, ""), { inquiry = it }, { throw it })
        await { inquiry != null }
        // inquiry!! holds here because await fails the test if no result arrived.
        return MessageItemMapper().toFeed(inquiry!!)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper so tasks posted to it run, then sleeps 20 ms; after 10
        // seconds the loop stops and the assertion below reports the timeout.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
