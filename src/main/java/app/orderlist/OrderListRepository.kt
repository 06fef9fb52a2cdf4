/*
 * Wraps the order-list API in an injectable repository in which every method forwards its
 * arguments to one service call and returns that Single as is. getInvoice calls addFavoriteShop,
 * and getList, getDetail and getInvoice return only a BaseEntity envelope. The paged and status
 * lists come back inside DataHolder.
 */
package app.orderlist

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.favorite.ota.FavoriteOtaEntity
import app.favorite.ota.FavoriteShopEntity
import app.order.request.AddFavoriteShopRequest
import app.order7.BookingRequest
import app.order7.FavoriteShopRequest
import app.order7.ServiceTypePage
import io.reactivex.Single
import app.orderlist.api.OrderListApi as OrderListService
import javax.inject.Inject

class OrderListRepository @Inject constructor(
    private val service: OrderListService,
) {

    fun getList(listRequest: BookingRequest): Single<BaseEntity> = service.getList(listRequest)

    /**
     * Passes orderId and serviceType to the service together, because the detail lookup needs both
     * values.
     */
    fun getDetail(orderId: Long, serviceType: String): Single<BaseEntity> = service.getDetail(orderId, serviceType)

    fun getInvoice(request: AddFavoriteShopRequest): Single<BaseEntity> = service.addFavoriteShop(request)

    fun getListWithStatus(listRequest: ServiceTypePage): Single<DataHolder<FavoriteOtaEntity>> = service.getListWithStatus(listRequest)

    fun getListPaged(listRequest: FavoriteShopRequest): Single<DataHolder<FavoriteShopEntity>> = service.getListPaged(listRequest)
}
