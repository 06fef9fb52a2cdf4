package app.consent2

import app.inquiry3.Inquiry
import app.notification.DeleteRequest
import app.notification.InquiryRequest
import app.notification.ReadRequest
import app.notification.UnsubscribeRequest
import app.unsubscribe.Unsubscribe
import message.Delete
import message.read.ReadMessage
import pg.p_2

/**
 * ConsentRepository implements each operation by mapping the API response's data field to the
 * returned type.
 */
interface ConsentSource {
    fun readItem(request: ReadRequest): p_2<ReadMessage>
    fun inquireItem(request: InquiryRequest): p_2<Inquiry>
    fun deleteItem(request: DeleteRequest): p_2<Delete>
    fun unsubscribeItem(request: UnsubscribeRequest): p_2<Unsubscribe>
}
