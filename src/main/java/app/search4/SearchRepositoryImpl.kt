/*
 * Implements SearchRepository over SearchFacade. Both fetches unwrap each response's data field
 * and pass it through the matching mapper, while saving a search log returns the facade's
 * Completable unchanged.
 */
package app.search4

import app.search.SearchHome
import app.search.SearchHotelMapper
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import app.search2.SearchFacade
import app.searchhistory.SearchHistory
import app.searchhistory.SearchHistoryMapper
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

class SearchRepositoryImpl @Inject constructor(private val api: SearchFacade,
                                               private val searchHistoryMapper: SearchHistoryMapper,
                                               private val searchHomeMapper: SearchHotelMapper

                                               ) : SearchRepository {
    override fun fetchServiceHistory(service: String): Single<SearchHistory> {
        // Two map steps run here: the first unwraps data, and the second converts it with
        // searchHistoryMapper. An error from the facade or from either step ends the Single with
        // that error.
        return api.searchByService(service)
                .map { it.data }
                .map {  searchHistoryMapper.map(it)
                }
    }

    override fun saveSearchRequest(request: SearchLogRequest): Completable {
        return api.searchSingle(request)
    }

    override fun fetchSearchHome(request: SearchRequest): Single<SearchHome> {
        // This uses the same unwrap-then-map pattern, with searchHomeMapper.
        return api.searchByRequest(request)
                .map { it.data }
                .map { searchHomeMapper.map(it) }
    }

}
