/*
 * Declares the Retrofit calls for notifications: mark as read, inquire, delete and unsubscribe.
 * Each sends its request object as the HTTP body and returns an RxJava Single of a DataHolder
 * around its own entity type.
 */
package app.notification.api

import app.entity3.DataHolder
import message.read.ReadEntity
import message.DeleteEntity
import app.notification.DeleteRequest
import app.notification.InquiryRequest
import app.notification.MarkAsReadRequest
import app.notification.UnsubscribeRequest
import app.unsubscribe.UnsubscribeEntity
import app.inquiry3.InquiryEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface NotificationApi {

    /**
     * markAsRead is the only call here annotated with PATCH. The other three use POST.
     */
    @PATCH(value = "/notification/v1/notification/read")
    fun markAsRead(@Body request: MarkAsReadRequest): Single<DataHolder<ReadEntity>>

    /**
     * These paths begin with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL.
     */
    @POST(value = "/notification/v1/notification/inquiry")
    fun inquire(@Body request: InquiryRequest): Single<DataHolder<InquiryEntity>>

    @POST(value = "/notification/v1/notification/delete")
    fun delete(@Body request: DeleteRequest) : Single<DataHolder<DeleteEntity>>

    /**
     * The response type is UnsubscribeEntity, from a different package than the other entities
     * here.
     */
    @POST(value = "/notification/v1/notification/unsubscribe")
    fun unsubscribe(@Body request: UnsubscribeRequest) : Single<DataHolder<UnsubscribeEntity>>
}
