package app.search.api

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.search.SearchHomeEntity
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import app.searchhistory.SearchHistoryEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The super-app search service: the user's recent keywords for one service, one page of results
 * across services, and the keyword log that feeds the history.
 */
interface SearchApiService {

    @GET("customer-profile/v1/customer/search/history")
    fun getSearchHistory(@Query("service") service: String): Single<DataHolder<SearchHistoryEntity>>

    @POST("home/v1/home/search")
    fun search(@Body request: SearchRequest): Single<DataHolder<SearchHomeEntity>>

    @POST("customer-profile/v1/customer/search/history")
    fun sendSearchLog(@Body request: SearchLogRequest): Single<BaseEntity>
}
