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
import pg.b_2
import pg.p_2

/**
 * Every operation forwards to the injected cybeZaApi. The names of the methods called there
 * differ from this interface's names; for example, saveShop calls getInvoice.
 */
class FavoriteRepositoryImpl @Inject constructor(
        private val cybeZaApi: OrderListRepository,
        private val cybeZaListEntityMapper: CybeZaMapper2,
        private val favoriteOtaListEntityMapper: CybeZaMapper
) : FavoriteRepository {

    override fun saveShop(request: AddCybeZaRequest): b_2 {
        return b_2.fromSingle(cybeZaApi.getInvoice(request))
    }

    override fun removeShop(id: Long, service: String): b_2 {
        return b_2.fromSingle(cybeZaApi.getDetail(id, service))
    }

    override fun deleteOta(deleteOtaRequest: BookingRequest): b_2 {
        return b_2.fromSingle(cybeZaApi.getList(deleteOtaRequest))
    }

    /**
     * The response's data is handed to favoriteOtaListEntityMapper. getFavoriteList follows the
     * same shape, using the shop-list mapper instead.
     */
    override fun getOta(otaRequest: ServiceTypePage): p_2<FavoriteOta> {
        val data = cybeZaApi.getListWithStatus(otaRequest)
                .map { it.data }
                .map {
                    favoriteOtaListEntityMapper.map(it)
                }
        return data
    }

    override fun getFavoriteList(listRequest: CybeZaRequest): p_2<CybeZa> {
        return cybeZaApi.getListPaged(listRequest)
                .map { it.data }
                .map {
                    cybeZaListEntityMapper.toShopList(it)
                }
    }
}
