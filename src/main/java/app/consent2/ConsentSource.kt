/*
 * Declares the four consent operations, each taking its own request type and returning a Single
 * that emits one mapped domain result or an error.
 */
package app.consent2

import app.inquiry3.Inquiry
import app.notification.DeleteRequest
import app.notification.InquiryRequest
import app.notification.ReadRequest
import app.notification.UnsubscribeRequest
import app.unsubscribe.Unsubscribe
import message.Delete
import message.read.ReadMessage
import io.reactivex.Single

interface ConsentSource {
    fun readItem(request: ReadRequest): Single<ReadMessage>
    fun inquireItem(request: InquiryRequest): Single<Inquiry>
    fun deleteItem(request: DeleteRequest): Single<Delete>
    fun unsubscribeItem(request: UnsubscribeRequest): Single<Unsubscribe>
}
