package app.ordering.api2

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
import taxinvoice.TaxInvoiceEntity
import io.reactivex.Single
import si.a_2
import si.f_2
import si.o_2
import si.s_2
import si.t_2

interface OrderingApi {

    /**
     * orderId fills the path segment. Mart orders use the separate mart-ordering path in
     * getMartTransactionDetail.
     */
    @f_2("/ordering/v1/ordering/transaction/{orderId}")
    fun getTransactionDetail(@s_2("orderId") orderId: String): Single<DataHolder<OrderDetailEntity>>

    /**
     * Food and mart history share OrderRequest and ListMyOrderEntity; only the path differs.
     */
    @o_2("/ordering/v1/ordering/transaction/history")
    fun getTransactionHistory(
        @a_2 request: OrderRequest,
    ): Single<DataHolder<ListMyOrderEntity>>

    @o_2("/mart-ordering/v1/mart-ordering/transaction/history")
    fun getMartTransactionHistory(
        @a_2 request: OrderRequest,
    ): Single<DataHolder<ListMyOrderEntity>>

    /**
     * Food and mart re-order use distinct request and response types, so they cannot share a
     * caller.
     */
    @o_2("/ordering/v1/ordering/transaction/re-order")
    fun reOrder(@a_2 data: FoodReorderRequest): Single<DataHolder<FoodReorderEntity>>

    @o_2("/mart-ordering/v1/mart-ordering/transaction/re-order")
    fun reOrderMart(@a_2 data: MartReorderRequest): Single<DataHolder<MartReorderEntity>>

    /**
     * These home paths have no leading slash, unlike the ordering paths; keep the form consistent
     * when adding siblings.
     */
    @f_2("home/v1/home/transaction/process")
    fun getProcessHome(): Single<DataHolder<OrderingProcessEntity>>

    @o_2("home/v1/home/landing/ota/activity")
    fun getOtaActivity(@a_2 data: OtaActivitiesRequest): Single<DataHolder<ListMyOtaActivitiesEntity>>

    @o_2("home/v1/home/landing/express/activity")
    fun getExpressActivity(@a_2 data: ExpressActivitiesRequest): Single<DataHolder<ExpressActivitiesEntity>>


    /**
     * orderId and timeStamp are both sent as strings under these exact names; the mart variant
     * takes the same pair.
     */
    @f_2("/ordering/v1/ordering/abb-invoice")
    fun getInvoice(@t_2("orderId")
                   orderId: String,
                   @t_2("timeStamp")
                   timeStamp: String,
    ): Single<DataHolder<TaxInvoiceEntity>>

    @f_2("/mart-ordering/v1/mart-ordering/abb-invoice")
    fun getMartInvoice(@t_2("orderId")
                   orderId: String,
                   @t_2("timeStamp")
                   timeStamp: String,
    ): Single<DataHolder<TaxInvoiceEntity>>
    @f_2("/mart-ordering/v1/mart-ordering/transaction/{orderId}")
    fun getMartTransactionDetail(@s_2("orderId") orderId: String): Single<DataHolder<MartMyOrderDetailEntity>>
}
