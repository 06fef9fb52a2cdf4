/*
 * Implements the favourite shop and favourite OTA operations on top of OrderListRepository,
 * turning its responses into the types that FavoriteRepository declares. The three write-style
 * calls only wait for the underlying Single and drop its value. The two reads unwrap each
 * response's data field and hand it to the matching mapper. Nothing is cached, and every call goes
 * straight to the injected repository.
 */
package app.basket.repository

import app.favorite.ota.FavoriteOta
import app.favorite.ota.FavoriteShop
import app.favorite.ota.FavoriteOtaListMapper
import app.favorite.ota.FavoriteShopMapper2
import app.order.request.AddFavoriteShopRequest
import app.order7.BookingRequest
import app.order7.FavoriteShopRequest
import app.order7.ServiceTypePage
import app.orderlist.OrderListRepository
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

class FavoriteRepositoryImpl @Inject constructor(
        private val favoriteShopApi: OrderListRepository,
        private val favoriteShopListEntityMapper: FavoriteShopMapper2,
        private val favoriteOtaListEntityMapper: FavoriteOtaListMapper
) : FavoriteRepository {

    /**
     * Completable.fromSingle completes when the underlying call succeeds, ignoring its result, and
     * passes any error on.
     */
    override fun saveShop(request: AddFavoriteShopRequest): Completable {
        return Completable.fromSingle(favoriteShopApi.getInvoice(request))
    }

    override fun removeShop(id: Long, service: String): Completable {
        return Completable.fromSingle(favoriteShopApi.getDetail(id, service))
    }

    override fun deleteOta(deleteOtaRequest: BookingRequest): Completable {
        return Completable.fromSingle(favoriteShopApi.getList(deleteOtaRequest))
    }

    /**
     * In RxJava a null data value makes the Single fail with an error instead of reaching the
     * mapper.
     */
    override fun getOta(otaRequest: ServiceTypePage): Single<FavoriteOta> {
        val data = favoriteShopApi.getListWithStatus(otaRequest)
                .map { it.data }
                .map {
                    favoriteOtaListEntityMapper.map(it)
                }
        return data
    }

    override fun getFavoriteList(listRequest: FavoriteShopRequest): Single<FavoriteShop> {
        return favoriteShopApi.getListPaged(listRequest)
                .map { it.data }
                .map {
                    favoriteShopListEntityMapper.toShopList(it)
                }
    }
}
