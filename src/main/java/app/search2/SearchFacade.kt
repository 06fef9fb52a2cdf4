package app.search2

import app.entity3.DataHolder
import app.search.SearchHomeEntity
import app.searchhistory.SearchHistoryEntity
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import app.search.api.SearchApiService
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

class SearchFacade @Inject constructor(
    private val searchService: SearchApiService,
) {
    fun searchByService(service: String): Single<DataHolder<SearchHistoryEntity>> = searchService.getSearchHistory(service)
    fun searchByRequest(request: SearchRequest): Single<DataHolder<SearchHomeEntity>> = searchService.search(request)
    /**
     * The log call's result goes through Completable.fromSingle, so this returns Completable while the other two return the
     * service's Single as is.
     */
    fun searchSingle(request: SearchLogRequest): Completable = Completable.fromSingle(searchService.sendSearchLog(request))
}
