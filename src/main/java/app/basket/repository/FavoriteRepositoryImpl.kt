package app.basket.repository

import app.favorite.ota.FavoriteOta
import app.favorite.ota.CybeZa
import app.favorite.ota.CybeZaMapper
import app.favorite.ota.CybeZaMapper2
import app.order.request.AddCybeZaRequest
import app.order7.BookingRequest
import app.order7.CybeZaRequest
import app.order7.ServiceTypePage
import app.orderlist.OrderListRepository
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every operation forwards to the injected cybeZaApi. The names of the methods called there
 * differ from this interface's names; for example, saveShop calls getInvoice.
 */
class FavoriteRepositoryImpl @Inject constructor(
        private val cybeZaApi: OrderListRepository,
        private val cybeZaListEntityMapper: CybeZaMapper2,
        private val favoriteOtaListEntityMapper: CybeZaMapper
) : FavoriteRepository {

    override fun saveShop(request: AddCybeZaRequest): Completable {
        return Completable.fromSingle(cybeZaApi.getInvoice(request))
    }

    override fun removeShop(id: Long, service: String): Completable {
        return Completable.fromSingle(cybeZaApi.getDetail(id, service))
    }

    override fun deleteOta(deleteOtaRequest: BookingRequest): Completable {
        return Completable.fromSingle(cybeZaApi.getList(deleteOtaRequest))
    }

    /**
     * The response's data is handed to favoriteOtaListEntityMapper. getFavoriteList follows the
     * same shape, using the shop-list mapper instead.
     */
    override fun getOta(otaRequest: ServiceTypePage): Single<FavoriteOta> {
        val data = cybeZaApi.getListWithStatus(otaRequest)
                .map { it.data }
                .map {
                    favoriteOtaListEntityMapper.map(it)
                }
        return data
    }

    override fun getFavoriteList(listRequest: CybeZaRequest): Single<CybeZa> {
        return cybeZaApi.getListPaged(listRequest)
                .map { it.data }
                .map {
                    cybeZaListEntityMapper.toShopList(it)
                }
    }
}
