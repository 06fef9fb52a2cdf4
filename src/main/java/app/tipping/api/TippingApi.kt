/*
 * Declares Retrofit endpoints for tipping config, tip confirmation, receipt lookup and payment
 * cancellation, rider rating config and confirmation, and fetching a custom authentication token.
 * Retrofit builds the implementation, and each method returns an RxJava Single that sends its
 * request on subscription and emits the parsed body or an error.
 */
package app.tipping.api

import app.rating.FirebaseCustomTokenAuthenticationEntity
import app.rating.RatingConfigEntity
import app.rating.RiderRatingConfirmEntity
import app.rating.TipReceiptEntity
import app.rating.TippingConfigEntity
import app.rating.TippingConfirmResponse
import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.tipping2.PostTippingConfirmRequest
import app.tipping2.TipPaymentCancelRequest
import app.tipping2.TippingFeedbackRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TippingApi {
    @GET("/tipping/v1/tipping/config")
    fun fetchTippingConfig(
        @Query("service") service: String,
    ): Single<TippingConfigEntity>

    @POST("/tipping/v1/tipping/confirm")
    fun confirmTipping(
        @Body request: PostTippingConfirmRequest,
    ): Single<DataHolder<TippingConfirmResponse>>

    /**
     * tipId fills the path segment and is URL-encoded by Retrofit by default.
     */
    @GET("/tipping/v1/tipping/transaction/{tipId}")
    fun fetchTransaction(
        @Path("tipId") tipId: String,
    ): Single<DataHolder<TipReceiptEntity>>

    @POST("/tipping/v1/tipping/payment/cancel")
    fun cancelTipping(
        @Body request: TipPaymentCancelRequest,
    ): Single<BaseEntity>

    @GET("/rating/v1/rider/rating/config")
    fun fetchRatingConfig(): Single<DataHolder<RatingConfigEntity>>

    @POST("/rating/v1/rider/rating/confirm")
    fun confirmRating(
        @Body request: TippingFeedbackRequest,
    ): Single<RiderRatingConfirmEntity>

    /**
     * Lacking a leading slash, this path resolves relative to the base URL's path, while the other
     * paths start at the host root.
     */
    @GET("authentication/v1/authentication/customtoken")
    fun fetchCustomToken(): Single<DataHolder<FirebaseCustomTokenAuthenticationEntity>>
}
