/*
 * Implements ConsentSource by pairing each request type with one RequestRepository call and one
 * mapper. Every method takes the same path: it issues the call, unwraps the response's data field,
 * then converts it to the domain type. An error from the call, or an exception thrown inside a map
 * step, ends the returned Single with an error. No state is shared between methods.
 */
package app.consent2

import app.inquiry3.Inquiry
import app.inquiry3.InquiryMapper
import app.notification.DeleteRequest
import app.notification.InquiryRequest
import app.notification.ReadRequest
import app.notification.UnsubscribeRequest
import app.request2.RequestRepository
import app.unsubscribe.Unsubscribe
import app.unsubscribe.UnsubscribeMapper
import message.Delete
import message.DeleteMapper
import message.read.ReadEntityMapper
import message.read.ReadMessage
import io.reactivex.Single
import javax.inject.Inject

class ConsentRepository @Inject constructor(
    private val api: RequestRepository,
    private val inquiryEntityMapper: InquiryMapper,
    private val deleteEntityMapper: DeleteMapper,
    private val readEntityMapper: ReadEntityMapper,
    private val unsubscribeEntityMapper: UnsubscribeMapper,
) : ConsentSource {

    /**
     * Each operation is wired to a differently named api call (read to fetchStatus, inquire to
     * fetchDetails, delete to fetchRecords, unsubscribe to fetchHistory); keep these pairings when
     * editing.
     */
    override fun readItem(request: ReadRequest): Single<ReadMessage> {
        return api
            .fetchStatus(request)
            .map { it.data }
            .map(readEntityMapper::toReadMessage)
    }

    override fun inquireItem(request: InquiryRequest): Single<Inquiry> {
        return api
            .fetchDetails(request)
            .map { it.data }
            .map(inquiryEntityMapper::toInquiry)
    }

    override fun deleteItem(request: DeleteRequest): Single<Delete> {
        return api
            .fetchRecords(request)
            .map { it.data }
            .map(deleteEntityMapper::toDelete)
    }

    override fun unsubscribeItem(request: UnsubscribeRequest): Single<Unsubscribe> {
        return api.fetchHistory(request)
            .map { it.data }
            .map(unsubscribeEntityMapper::map)
    }
}
