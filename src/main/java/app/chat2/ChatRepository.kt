/*
 * Declares reactive operations that track which order ids have chat notifications and stream the
 * current id list.
 */
package app.chat2

import io.reactivex.Completable
import io.reactivex.Flowable

interface ChatRepository {
    fun markNotificationRead(orderId: String): Completable
    fun handleOrderNotification(orderId: String): Completable
    fun removeNotification(orderId: String): Completable
    fun getNotificationIds(): Flowable<List<String>>
}
