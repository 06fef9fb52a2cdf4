/*
 * Keeps an order-id store in step with each order's chat. handleOrderNotification fetches the chat
 * and then adds or removes the order id. getNotificationIds exposes the store's id stream to
 * observers.
 */
package app.chat2

import app.chat.OrderChatGateway
import app.order.OrderIdStore
import extensions.orZeroInt
import javax.inject.Inject
import io.reactivex.Completable

class ChatRepositoryImpl @Inject constructor(private val chatApi: OrderChatGateway,
                                             private val chatNotificationCache: OrderIdStore
) : ChatRepository {

    /**
     * The id is added only when the returned Completable is subscribed, not when this method is
     * called.
     */
    override fun markNotificationRead(orderId: String) = Completable.fromAction { chatNotificationCache.addOrderId(orderId) }

    override fun handleOrderNotification(orderId: String) =
        chatApi.fetchChat(orderId)
            .flatMapCompletable {
                // A count above zero keeps the id stored, for example 2 unread; zero or a missing
                // count removes it. A failed fetch ends the Completable with an error and leaves
                // the store unchanged.
                if (it.data.unreadMessages.orZeroInt() > 0) {
                    markNotificationRead(orderId)
                } else {
                    removeNotification(orderId)
                }
            }

    override fun removeNotification(orderId: String) = Completable.fromAction { chatNotificationCache.removeOrderId(orderId) }

    override fun getNotificationIds() = chatNotificationCache.idsFlow
}
