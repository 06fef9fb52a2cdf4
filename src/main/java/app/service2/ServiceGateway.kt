/*
 * Thin pass-through over FavoriteShopApi: fetchByType forwards id and service type to
 * removeFavoriteShop, fetchByRequest forwards to addFavoriteShop, each returning the API's Single
 * unchanged.
 */
package app.service2

import app.api3.FavoriteShopApi
import app.order.request.AddFavoriteShopRequest
import app.response.ApiResponse2
import javax.inject.Inject
import io.reactivex.Single

class ServiceGateway @Inject constructor(private val service: FavoriteShopApi) {

    fun fetchByType(id: Long, serviceType: String): Single<ApiResponse2> {
        return service.removeFavoriteShop(id, serviceType)
    }

    fun fetchByRequest(request: AddFavoriteShopRequest): Single<ApiResponse2> {
        return service.addFavoriteShop(request)
    }

}
