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
import si.a_2
import si.n_2
import si.o_2

/**
 * Each call takes one request object and wraps the reply in DataHolder. Paths here start with a
 * slash.
 */
interface NotificationApi {

    /**
     * markAsRead is the only call here annotated with n_2. The other three use o_2.
     */
    @n_2(value = "/notification/v1/notification/read")
    fun markAsRead(@a_2 request: MarkAsReadRequest): Single<DataHolder<ReadEntity>>

    @o_2(value = "/notification/v1/notification/inquiry")
    fun inquire(@a_2 request: InquiryRequest): Single<DataHolder<InquiryEntity>>

    @o_2(value = "/notification/v1/notification/delete")
    fun delete(@a_2 request: DeleteRequest) : Single<DataHolder<DeleteEntity>>

    @o_2(value = "/notification/v1/notification/unsubscribe")
    fun unsubscribe(@a_2 request: UnsubscribeRequest) : Single<DataHolder<UnsubscribeEntity>>
}
