/*
 * Retrofit interface declaring one GET call for the rating config, wrapped in DataResponse.
 */
package data.rating.api

import app.rating2.RatingConfigEntity
import app.response.DataResponse
import io.reactivex.Single
import retrofit2.http.GET

interface RatingRetrofitApi {

    @GET("rating/v1/rating/config")
    fun getRatingConfig(): Single<DataResponse<RatingConfigEntity>>

}
