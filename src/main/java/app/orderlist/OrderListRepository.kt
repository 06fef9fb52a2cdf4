package app.orderlist

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.favorite.ota.FavoriteOtaEntity
import app.favorite.ota.CybeZaEntity
import app.order.request.AddCybeZaRequest
import app.order7.BookingRequest
import app.order7.CybeZaRequest
import app.order7.ServiceTypePage
import pg.p_2
import app.orderlist.api.OrderListApi as OrderListService
import javax.inject.Inject

/**
 * Thin pass-through to OrderListService. Each call returns the service result with no mapping or
 * error handling.
 */
class OrderListRepository @Inject constructor(
    private val service: OrderListService,
) {

    fun getList(listRequest: BookingRequest): p_2<BaseEntity> = service.getList(listRequest)

    fun getDetail(orderId: Long, serviceType: String): p_2<BaseEntity> = service.getDetail(orderId, serviceType)

    /**
     * Forwards to service.addCybeZa with the given request.
     */
    fun getInvoice(request: AddCybeZaRequest): p_2<BaseEntity> = service.addCybeZa(request)

    fun getListWithStatus(listRequest: ServiceTypePage): p_2<DataHolder<FavoriteOtaEntity>> = service.getListWithStatus(listRequest)

    fun getListPaged(listRequest: CybeZaRequest): p_2<DataHolder<CybeZaEntity>> = service.getListPaged(listRequest)
}
