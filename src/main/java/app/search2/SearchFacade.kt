package app.search2

import app.entity3.DataHolder
import app.search.SearchHomeEntity
import app.searchhistory.SearchHistoryEntity
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import app.search.api.SearchApiService
import javax.inject.Inject
import pg.b_2
import pg.p_2

class SearchFacade @Inject constructor(
    private val searchService: SearchApiService,
) {
    fun searchByService(service: String): p_2<DataHolder<SearchHistoryEntity>> = searchService.getSearchHistory(service)
    fun searchByRequest(request: SearchRequest): p_2<DataHolder<SearchHomeEntity>> = searchService.search(request)
    /**
     * The log call's result goes through b_2.d, so this returns b_2 while the other two return the
     * service's p_2 as is.
     */
    fun searchSingle(request: SearchLogRequest): b_2 = b_2.fromSingle(searchService.sendSearchLog(request))
}
