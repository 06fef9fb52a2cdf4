package app.chat2

import pg.b_2
import pg.f_2

interface ChatRepository {
    fun markNotificationRead(orderId: String): b_2
    fun handleOrderNotification(orderId: String): b_2
    fun removeNotification(orderId: String): b_2
    /**
     * Emits whole lists of order ids, not single ids.
     */
    fun getNotificationIds(): f_2<List<String>>
}
