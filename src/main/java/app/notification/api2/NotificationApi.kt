/*
 * Declares the Retrofit endpoints for listing, deleting and marking notifications as read, each
 * sending its request object as the body and returning an RxJava Single of a DataResponse wrapper.
 */
package app.notification.api2

import app.inquiry2.InquiryEntity
import app.message.entity.DeleteMessageEntity
import app.message.entity.ReadMessageEntity
import app.request.CalculateRequest
import app.request.InquiryRequest
import app.request.InquiryRequest2
import app.response.DataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface NotificationApi {

    @POST("/notification/v1/notification/inquiry")
    fun inquire(@Body request: InquiryRequest): Single<DataResponse<InquiryEntity>>

    /**
     * Deletion uses POST with a body rather than an HTTP DELETE.
     */
    @POST("/notification/v1/notification/delete")
    fun delete(@Body request: CalculateRequest): Single<DataResponse<DeleteMessageEntity>>

    @PATCH("/notification/v1/notification/read")
    fun markRead(@Body request: InquiryRequest2): Single<DataResponse<ReadMessageEntity>>
}
