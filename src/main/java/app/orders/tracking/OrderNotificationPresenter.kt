/*
 * Presenter that passes order ids to a chat notification manager's cache operations. For
 * order-tracking push notifications, the deeplink's first path segment is added to the cache.
 * Other categories are ignored.
 */
package app.orders.tracking

import app.chat.notification.ChatNotificationManager
import app.consent.model2.NotificationType
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.push.notification.PushNotificationDisplay
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class OrderNotificationPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val controller: ChatNotificationManager
) : BasePresenter<BaseView>(errorDisplayMapper) {

    fun cancelOrder(id: String) {
        controller.addToCache(id)
    }

    fun rejectOrder(id: String) {
        controller.fetchNotification(id)
    }

    fun refundOrder(id: String, result: (Boolean) -> Unit) {
        controller.getCache(id, result)
    }

    fun handleOrderTrackingNotification(notification: PushNotificationDisplay) {
        when(notification.category) {
            NotificationType.ORDER_TRACKING -> {
                // Takes the text before the first slash. For example, "123/status" gives "123". A
                // deeplink that starts with "/" gives an empty id, which the blank check below
                // skips.
                val id = notification.deeplink.split("/").firstOrNull().orEmpty()
                if (id.isNotBlank())
                    cancelOrder(id)
            }
            else -> {}
        }
    }

    fun completeOrder(id: String, result: () -> Unit) {
        controller.removeFromCache(id, result)
    }
}
