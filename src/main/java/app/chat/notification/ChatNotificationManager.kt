/*
 * Wraps four use cases for a per-order chat notification cache: adding an order ID, fetching a
 * notification, checking whether an ID is cached, and removing one. Each method starts its use
 * case at once and returns nothing. Results reach callers only through the getCache and
 * removeFromCache callbacks, and failures in all four methods are only logged via Logger2.
 */
package app.chat.notification

import app.core.usecase.UseCase
import app.feature.orders.OrderDetailsUseCase
import app.feature.orders.OrderListUseCase
import app.feature.orders.OrderReceiptUseCase
import app.feature.orders.OrderStatusUseCase
import app.logging.Logger2
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class ChatNotificationManager @Inject constructor(
    private val addChatNotificationCacheUseCase: OrderStatusUseCase,
    private val fetchChatNotificationUseCase: OrderReceiptUseCase,
    private val getChatNotificationCacheUseCase: OrderListUseCase,
    private val removeChatNotificationCacheUseCase: OrderDetailsUseCase,
) : DisposableHolder() {

    /**
     * Adds the given order ID to the notification cache.
     *
     * @param orderId The ID of the order to add.
     */
    fun addToCache(orderId: String) {
        // On failure this only logs, so callers are never told. Each call passes its own new CompositeDisposable.
        addChatNotificationCacheUseCase.execute(
            onComplete = { Logger2.e("addChatNotificationCache : success") },
            onError = {
                Logger2.e("addChatNotificationCache : failure $it")
            },
            params = OrderStatusUseCase.OrderStatusParams(orderId = orderId),
            compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * Works like addToCache: success and failure only go to the log, so the fetched result is
     * never handed back to the caller.
     */
    fun fetchNotification(orderId: String) {
        fetchChatNotificationUseCase.execute(
            onComplete = { Logger2.e("fetchChatNotification : success") },
            onError = {
                Logger2.e("fetchChatNotification : failure $it")
            },
            params = OrderReceiptUseCase.OrderReceiptParams(orderId = orderId),
            compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * The use case yields the cached ID list, and transform reduces it to whether orderId is in
     * it, so onSuccess gets a Boolean; for example, list ["A","B"] with orderId "B" gives true. A
     * failure only writes a log line.
     */
    fun getCache(orderId: String, onSuccess: (Boolean) -> Unit) {
        getChatNotificationCacheUseCase.execute(
            onComplete = onSuccess,
            onError = {
                Logger2.e("getChatNotificationCache : failure $it")
            },
            params = UseCase.NoParams(),
            transform = { list: List<String> -> list.contains(orderId) },
            compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * onSuccess is passed as the completion handler, while a failed removal only reaches the log.
     */
    fun removeFromCache(orderId: String, onSuccess: () -> Unit) {
        removeChatNotificationCacheUseCase.execute(
            onComplete = onSuccess,
            onError = {
                Logger2.e("removeChatNotificationCache : failure $it")
            },
            params = OrderDetailsUseCase.OrderDetailsParams(orderId = orderId),
            compositeDisposable = CompositeDisposable()
        )
    }
}
