/*
 * Declares two Retrofit endpoints that add a shop to, or remove one from, the customer's
 * favorites; each returns an RxJava Single of ApiResponse2, which carries only status and error.
 */
package app.api3

import app.order.request.AddFavoriteShopRequest
import app.response.ApiResponse2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Provide rest message to server to add or remove favorite shop
 */

interface FavoriteShopApi {

    /**
     * The request object is serialized as the JSON body of the POST.
     */
    @POST("customer-profile/v1/customer/favorite/shop")
    fun addFavoriteShop(
        @Body request: AddFavoriteShopRequest
    ): Single<ApiResponse2>

    /**
     * shopId fills the {shopId} path segment, and serviceType is sent as the "service" query
     * parameter.
     */
    @DELETE("customer-profile/v1/customer/favorite/shop/{shopId}")
    fun removeFavoriteShop(
        @Path("shopId") shopId: Long,
        @Query("service") serviceType: String
    ): Single<ApiResponse2>
}
