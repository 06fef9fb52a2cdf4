/*
 * Declares the order, reorder, order-detail and tax-invoice calls that an order repository
 * implementation must provide.
 */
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
import io.reactivex.Single
import taxinvoice.TaxInvoiceModel

/**
 * Each method returns its result wrapped in Single, and none takes a callback. transferFunds and
 * exchangeCurrency have identical signatures and result types.
 */
interface ApiGateway {
    fun loadCatalog(): Single<OrderingProcess>
    fun fetchProfile(id: String): Single<OrderDetailState>
    /**
     * submitOrder and cancelOrder both take an OrderRequest and give a ListMyOrder, so only the
     * method chosen tells them apart. updateOrder gives the same result type from an
     * OtaActivitiesRequest.
     */
    fun submitOrder(request: OrderRequest): Single<ListMyOrder>
    fun queryPayments(request: FoodReorderRequest): Single<FoodReorderResponse>
    fun findAccounts(request: MartReorderRequest): Single<MartReorderResponse>
    fun cancelOrder(request: OrderRequest): Single<ListMyOrder>
    fun updateOrder(request: OtaActivitiesRequest): Single<ListMyOrder>
    /**
     * Takes a bare String id like fetchProfile, but yields an OrderDetail, not an
     * OrderDetailState.
     */
    fun getStatus(orderId: String): Single<OrderDetail>
    fun transferFunds(from: String, to: String): Single<TaxInvoiceModel>
    fun exchangeCurrency(from: String, to: String): Single<TaxInvoiceModel>
}
