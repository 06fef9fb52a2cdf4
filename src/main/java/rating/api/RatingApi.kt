/*
 * Declares two Retrofit endpoints for merchant rating, each returning an RxJava Single. One is a
 * GET of the landing data for a shop and service passed as query parameters. The other is a POST
 * that sends a confirm request as the body.
 */
package rating.api

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.rating4.RatingMerchantLandingEntity
import io.reactivex.Single
import rating2.RatingMerchantConfirmRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RatingApi {


    @GET("rating/v1/rating/merchant/landing")
    fun fetchMerchantLanding(
        @Query("shopId") shopId: Long,
        @Query("service") service: String
    ): Single<DataHolder<RatingMerchantLandingEntity>>


    @POST("rating/v1/rating/merchant/confirm")
    fun confirmMerchantRating(
        @Body request: RatingMerchantConfirmRequest
    ): Single<BaseEntity>

}
