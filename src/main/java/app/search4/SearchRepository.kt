package app.search4

import app.search.SearchHome
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import app.searchhistory.SearchHistory
import pg.b_2
import pg.p_2

/**
 * History and home lookups return p_2 of a mapped model, while saving a search log returns b_2.
 */
interface SearchRepository {

    fun fetchServiceHistory(service: String): p_2<SearchHistory>

    fun saveSearchRequest(request: SearchLogRequest): b_2

    fun fetchSearchHome(request: SearchRequest): p_2<SearchHome>

}
