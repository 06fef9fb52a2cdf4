/*
 * Thin pass-through over NotificationApi: each method hands its request to one API call and
 * returns that call's Single unchanged, adding no mapping, caching or scheduling.
 */
package app.factories.injected

import app.inquiry2.InquiryEntity
import app.message.entity.DeleteMessageEntity
import app.message.entity.ReadMessageEntity
import app.notification.api2.NotificationApi
import app.request.CalculateRequest
import app.request.InquiryRequest
import app.request.InquiryRequest2
import app.response.DataResponse
import javax.inject.Inject
import io.reactivex.Single

class OrderDataSource @Inject
constructor(private val service: NotificationApi) {

    // Deletion takes a CalculateRequest and yields a DeleteMessageEntity wrapped in DataResponse.
    fun deleteNotification(request: CalculateRequest): Single<DataResponse<DeleteMessageEntity>> {
        return service.delete(request)
    }

    fun inquireNotifications(request: InquiryRequest): Single<DataResponse<InquiryEntity>> {
        return service.inquire(request)
    }

    // Uses InquiryRequest2, not InquiryRequest, for the read flag.
    fun markNotificationRead(request: InquiryRequest2): Single<DataResponse<ReadMessageEntity>> {
        return service.markRead(request)
    }

}
