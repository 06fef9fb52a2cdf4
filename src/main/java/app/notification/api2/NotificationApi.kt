package app.notification.api2

import app.inquiry2.InquiryEntity
import app.message.entity.DeleteMessageEntity
import app.message.entity.ReadMessageEntity
import app.request.CalculateRequest
import app.request.InquiryRequest
import app.request.InquiryRequest2
import app.response.DataResponse
import io.reactivex.Single
import si.a_2
import si.n_2
import si.o_2

/**
 * Every path shares the /notification/v1/notification prefix, and each response comes back as a
 * DataResponse wrapping the entity.
 */
interface NotificationApi {

    @o_2("/notification/v1/notification/inquiry")
    fun inquire(@a_2 request: InquiryRequest): Single<DataResponse<InquiryEntity>>

    @o_2("/notification/v1/notification/delete")
    fun delete(@a_2 request: CalculateRequest): Single<DataResponse<DeleteMessageEntity>>

    @n_2("/notification/v1/notification/read")
    fun markRead(@a_2 request: InquiryRequest2): Single<DataResponse<ReadMessageEntity>>
}
