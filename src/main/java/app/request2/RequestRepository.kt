/*
 * Forwards notification requests to the injected NotificationApi unchanged: inquire, delete, mark
 * as read and unsubscribe. Each returns a Single of the matching entity wrapped in a DataHolder.
 */
package app.request2

import app.entity3.DataHolder
import app.inquiry3.InquiryEntity
import message.DeleteEntity
import message.read.ReadEntity
import app.notification.DeleteRequest
import app.notification.InquiryRequest
import app.notification.MarkAsReadRequest
import app.notification.UnsubscribeRequest
import app.notification.api.NotificationApi
import app.unsubscribe.UnsubscribeEntity
import javax.inject.Inject
import io.reactivex.Single

class RequestRepository @Inject constructor(private val service: NotificationApi) {

    fun fetchDetails(request: InquiryRequest): Single<DataHolder<InquiryEntity>> =
        service.inquire(request)

    /**
     * Calls the delete endpoint, so the result is a DeleteEntity.
     */
    fun fetchRecords(request: DeleteRequest): Single<DataHolder<DeleteEntity>> =
        service.delete(request)

    fun fetchStatus(request: MarkAsReadRequest): Single<DataHolder<ReadEntity>> =
        service.markAsRead(request)

    /**
     * Calls unsubscribe with the given request and returns its UnsubscribeEntity.
     */
    fun fetchHistory(request: UnsubscribeRequest): Single<DataHolder<UnsubscribeEntity>> =
        service.unsubscribe(request)
}
