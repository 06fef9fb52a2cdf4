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

    fun fetchSearchHistory(request: InquiryRequest): Single<Inquiry>

    fun fetchSearchResults(request: CalculateRequest): Single<DeleteMessage>

    fun fetchSectionResults(request: InquiryRequest2): Single<ReadMessage>
}
