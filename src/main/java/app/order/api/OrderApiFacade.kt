/*
 * Thin facade over OrderingApi: each method forwards its arguments unchanged to exactly one
 * service call and returns that call's Single<DataHolder<...>> as is, with no mapping, scheduling
 * or error handling. Several method names differ from the endpoints they reach (cancelOrder calls
 * getTransactionDetail, updateOrder calls getOtaActivity), so read each method by its service call
 * and return type. No state is kept besides the injected service.
 */
package app.order.api

import app.entity3.DataHolder
import app.mart.order.MartMyOrderDetailEntity
import app.mart.reorder.FoodReorderEntity
import app.mart.reorder.FoodReorderRequest
import app.mart.reorder.MartReorderEntity
import app.mart.reorder.MartReorderRequest
import app.order.model.OrderDetailEntity
import app.order3.ExpressActivitiesEntity
import app.order3.ExpressActivitiesRequest
import app.order3.ListMyOrderEntity
import app.order3.ListMyOtaActivitiesEntity
import app.order3.OrderRequest
import app.order3.OtaActivitiesRequest
import app.ordering.OrderingProcessEntity
import app.ordering.api2.OrderingApi
import taxinvoice.TaxInvoiceEntity
import javax.inject.Inject
import io.reactivex.Single
import retrofit2.http.Body

class OrderApiFacade @Inject constructor(private val service: OrderingApi) {

    fun fetchOrderDetails(orderId: String): Single<DataHolder<MartMyOrderDetailEntity>> =
        service.getMartTransactionDetail(orderId)

    fun fetchOrderStatus(orderId: String, timeStamp: String): Single<DataHolder<TaxInvoiceEntity>> =
        service.getMartInvoice(orderId, timeStamp)

    /**
     * Takes the same request type as submitOrderRequest, but this one calls getTransactionHistory
     * while that one calls getMartTransactionHistory.
     */
    fun createOrderRequest(request: OrderRequest): Single<DataHolder<ListMyOrderEntity>> =
        service.getTransactionHistory(request)

    fun cancelOrder(orderId: String): Single<DataHolder<OrderDetailEntity>> =
        service.getTransactionDetail(orderId)

    fun updateOrder(request: OtaActivitiesRequest): Single<DataHolder<ListMyOtaActivitiesEntity>> =
        service.getOtaActivity(request)

    fun fetchOrderConfig(): Single<DataHolder<OrderingProcessEntity>> = service.getProcessHome()

    /**
     * Takes the same arguments and returns the same result type as fetchOrderStatus, but calls
     * getInvoice instead of getMartInvoice.
     */
    fun fetchOrderFareEstimate(orderId: String, timeStamp: String): Single<DataHolder<TaxInvoiceEntity>> =
        service.getInvoice(orderId, timeStamp)

    fun checkoutOrder(request: ExpressActivitiesRequest): Single<DataHolder<ExpressActivitiesEntity>> =
        service.getExpressActivity(request)

    /**
     * Calls reOrder with a food reorder request; fetchTripReceipt below does the same for mart
     * through reOrderMart.
     */
    fun fetchTripStatus(@Body request: FoodReorderRequest): Single<DataHolder<FoodReorderEntity>> =
        service.reOrder(request)

    fun fetchTripReceipt(@Body request: MartReorderRequest): Single<DataHolder<MartReorderEntity>> =
        service.reOrderMart(request)

    fun submitOrderRequest(request: OrderRequest): Single<DataHolder<ListMyOrderEntity>> =
        service.getMartTransactionHistory(request)
}
