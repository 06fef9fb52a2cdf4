/*
 * Declares Retrofit calls on the customer-profile favourites paths, each returning a Single that
 * emits one parsed response or an error. Adding a shop and both list calls post JSON bodies.
 */
package app.orderlist.api

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.favorite.ota.FavoriteShopEntity
import app.favorite.ota.FavoriteOtaEntity
import app.order.request.AddFavoriteShopRequest
import app.order7.BookingRequest
import app.order7.FavoriteShopRequest
import app.order7.ServiceTypePage
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The favourites service: favourite shops (add, remove, one page near a delivery point) and
 * favourite travel products (one page, remove).
 */
interface OrderListApi {

    @POST("customer-profile/v1/customer/favorite/shop")
    fun addFavoriteShop(@Body request: AddFavoriteShopRequest): Single<BaseEntity>

    /**
     * Sends DELETE for one shop: orderId fills {shopId} and serviceType becomes the service query,
     * so 42 gives favorite/shop/42?service=<serviceType>.
     */
    @DELETE("customer-profile/v1/customer/favorite/shop/{shopId}")
    fun getDetail(@Path("shopId") orderId: Long, @Query("service") serviceType: String): Single<BaseEntity>

    /**
     * The page of shops comes back wrapped in DataHolder.
     */
    @POST("customer-profile/v1/customer/favorite/shop/list")
    fun getListPaged(@Body listRequest: FavoriteShopRequest): Single<DataHolder<FavoriteShopEntity>>

    @POST("customer-profile/v1/customer/favorite/ota/list")
    fun getListWithStatus(@Body listRequest: ServiceTypePage): Single<DataHolder<FavoriteOtaEntity>>

    /**
     * Posts the removal body; only a BaseEntity comes back.
     */
    @POST("customer-profile/v1/customer/favorite/ota/delete")
    fun getList(@Body listRequest: BookingRequest): Single<BaseEntity>
}
