/*
 * Tests ChatRepository, built through ChatModule on the common component's chat Retrofit against
 * BackendStandIn, with a real OrderIdStore. handleOrderNotification is awaited with a blocking
 * call. The first emission of getNotificationIds then shows which orders are flagged.
 */
package app.chat2

import app.chat.OrderChatGateway
import app.chat.di.ChatModule
import app.di3.CommonComponentProvider
import app.order.OrderIdStore
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat badge: an order whose chat with the rider has unread messages, from the chat API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {

    private lateinit var backend: BackendStandIn
    /**
     * JUnit creates a new test instance per test, so ids added in one test do not carry over into
     * another.
     */
    private val store = OrderIdStore()
    private lateinit var repository: ChatRepository

    @Before
    fun setUp() {
        PlainKeyStore.install()
        backend = BackendStandIn().start()
        val component = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        val module = ChatModule()
        repository = module.provideChatRepository(OrderChatGateway(module.provideRbhChatApi(component.retrofitChatApi())), store)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anOrderWithUnreadChatMessagesIsNotified() {
        repository.handleOrderNotification("ORD-0999").blockingAwait()

        assertEquals(listOf("ORD-0999"), repository.getNotificationIds().blockingFirst())
        // Only one channels request may be made, and it must be the unread query for that order.
        assertEquals(listOf("GET /v1/channels/ORD-0999/unread"), backend.log.filter { it.contains("channels") })
    }

    @Test
    fun anOrderWhoseChatIsReadIsNotNotified() {
        // The id is added to the store before handling, and the assertion expects no notification
        // ids afterwards.
        store.addOrderId("ORDER-2002")
        repository.handleOrderNotification("ORDER-2002").blockingAwait()

        assertEquals(emptyList<String>(), repository.getNotificationIds().blockingFirst())
    }
}
