package app.order.repository

import app.mart.order.OrderDetail
import app.mart.reorder.FoodReorderRequest
import app.mart.reorder.FoodReorderResponse
import app.mart.reorder.MartReorderRequest
import app.mart.reorder.MartReorderResponse
import app.order.model.OrderDetailState
import app.order3.ListMyOrder
import app.order3.OrderRequest
import app.order3.OtaActivitiesRequest
import app.ordering.OrderingProcess
import pg.p_2
import taxinvoice.TaxInvoiceModel

/**
 * Each method returns its result wrapped in p_2, and none takes a callback. transferFunds and
 * exchangeCurrency have identical signatures and result types.
 */
interface ApiGateway {
    fun loadCatalog(): p_2<OrderingProcess>
    fun fetchProfile(id: String): p_2<OrderDetailState>
    fun submitOrder(request: OrderRequest): p_2<ListMyOrder>
    fun queryPayments(request: FoodReorderRequest): p_2<FoodReorderResponse>
    fun findAccounts(request: MartReorderRequest): p_2<MartReorderResponse>
    fun cancelOrder(request: OrderRequest): p_2<ListMyOrder>
    fun updateOrder(request: OtaActivitiesRequest): p_2<ListMyOrder>
    fun getStatus(orderId: String): p_2<OrderDetail>
    /**
     * from and to are both plain Strings, so swapped arguments still compile. Keep caller argument
     * order matched to this declaration.
     */
    fun transferFunds(from: String, to: String): p_2<TaxInvoiceModel>
    fun exchangeCurrency(from: String, to: String): p_2<TaxInvoiceModel>
}
