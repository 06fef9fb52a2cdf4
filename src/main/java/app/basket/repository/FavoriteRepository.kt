package app.basket.repository

import app.favorite.ota.FavoriteOta
import app.favorite.ota.FavoriteShop
import app.order.request.AddFavoriteShopRequest
import app.order7.BookingRequest
import app.order7.FavoriteShopRequest
import app.order7.ServiceTypePage
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Favourite shop and favourite OTA operations. Each one returns either Completable or Single of the listed
 * item type.
 */
interface FavoriteRepository {
    fun saveShop(request: AddFavoriteShopRequest): Completable
    fun removeShop(id: Long, service: String): Completable
    fun deleteOta(deleteOtaRequest: BookingRequest): Completable
    fun getOta(otaRequest: ServiceTypePage): Single<FavoriteOta>
    fun getFavoriteList(listRequest: FavoriteShopRequest): Single<FavoriteShop>
}
