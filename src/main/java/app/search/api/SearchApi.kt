package app.search.api

import app.message2.DeleteMessage
import app.message2.ReadMessage
import app.request.CalculateRequest
import app.request.InquiryRequest
import app.request.InquiryRequest2
import app.search.response.Inquiry
import pg.p_2

/**
 * Each call takes its own request type and returns its response type wrapped in p_2.
 */
interface SearchApi {

    fun fetchSearchHistory(request: InquiryRequest): p_2<Inquiry>

    fun fetchSearchResults(request: CalculateRequest): p_2<DeleteMessage>

    fun fetchSectionResults(request: InquiryRequest2): p_2<ReadMessage>
}
