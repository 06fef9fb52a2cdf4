package app.search.api

import app.message2.DeleteMessage
import app.message2.ReadMessage
import app.request.CalculateRequest
import app.request.InquiryRequest
import app.request.InquiryRequest2
import app.search.response.Inquiry
import io.reactivex.Single

/**
 * Each call takes its own request type and returns its response type wrapped in Single.
 */
interface SearchApi {

    fun inquireNotifications(request: InquiryRequest): Single<Inquiry>

    fun deleteNotification(request: CalculateRequest): Single<DeleteMessage>

    fun markNotificationRead(request: InquiryRequest2): Single<ReadMessage>
}
