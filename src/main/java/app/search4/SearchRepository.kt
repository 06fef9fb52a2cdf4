package app.search4

import app.search.SearchHome
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import app.searchhistory.SearchHistory
import io.reactivex.Completable
import io.reactivex.Single

/**
 * History and home lookups return Single of a mapped model, while saving a search log returns Completable.
 */
interface SearchRepository {

    fun fetchServiceHistory(service: String): Single<SearchHistory>

    fun saveSearchRequest(request: SearchLogRequest): Completable

    fun fetchSearchHome(request: SearchRequest): Single<SearchHome>

}
