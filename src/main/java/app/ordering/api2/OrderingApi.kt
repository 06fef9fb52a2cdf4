/*
 * Declares Retrofit endpoints for order transactions, reorders, home activity feeds and tax
 * invoices, each returning a Single of a DataHolder envelope. Food ordering and mart ordering form
 * parallel pairs under /ordering and /mart-ordering. These pairs share request types, and for
 * history and invoices they also share response types. Paths with a leading slash resolve from the
 * host root and ignore any path in the base URL. The home endpoints have no leading slash, so they
 * resolve relative to the base URL's path.
 */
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderingApi {

    /**
     * Retrofit substitutes orderId into the path and URL-encodes it by default, so a slash in the
     * id does not create an extra path segment.
     */
    @GET("/ordering/v1/ordering/transaction/{orderId}")
    fun getTransactionDetail(@Path("orderId") orderId: String): Single<DataHolder<OrderDetailEntity>>

    @POST("/ordering/v1/ordering/transaction/history")
    fun getTransactionHistory(
        @Body request: OrderRequest,
    ): Single<DataHolder<ListMyOrderEntity>>

    /**
     * Uses the same OrderRequest and ListMyOrderEntity as getTransactionHistory, so a single list
     * model can display food history and mart history.
     */
    @POST("/mart-ordering/v1/mart-ordering/transaction/history")
    fun getMartTransactionHistory(
        @Body request: OrderRequest,
    ): Single<DataHolder<ListMyOrderEntity>>

    @POST("/ordering/v1/ordering/transaction/re-order")
    fun reOrder(@Body data: FoodReorderRequest): Single<DataHolder<FoodReorderEntity>>

    @POST("/mart-ordering/v1/mart-ordering/transaction/re-order")
    fun reOrderMart(@Body data: MartReorderRequest): Single<DataHolder<MartReorderEntity>>

    /**
     * The relative path is resolved against the base URL's path, unlike the rooted /ordering paths
     * above.
     */
    @GET("home/v1/home/transaction/process")
    fun getProcessHome(): Single<DataHolder<OrderingProcessEntity>>

    @POST("home/v1/home/landing/ota/activity")
    fun getOtaActivity(@Body data: OtaActivitiesRequest): Single<DataHolder<ListMyOtaActivitiesEntity>>

    @POST("home/v1/home/landing/express/activity")
    fun getExpressActivity(@Body data: ExpressActivitiesRequest): Single<DataHolder<ExpressActivitiesEntity>>


    /**
     * Sends orderId and timeStamp as query parameters, for example ?orderId=…&timeStamp=…, and
     * both are required non-null strings.
     */
    @GET("/ordering/v1/ordering/abb-invoice")
    fun getInvoice(@Query("orderId")
                   orderId: String,
                   @Query("timeStamp")
                   timeStamp: String,
    ): Single<DataHolder<TaxInvoiceEntity>>

    @GET("/mart-ordering/v1/mart-ordering/abb-invoice")
    fun getMartInvoice(@Query("orderId")
                   orderId: String,
                   @Query("timeStamp")
                   timeStamp: String,
    ): Single<DataHolder<TaxInvoiceEntity>>
    @GET("/mart-ordering/v1/mart-ordering/transaction/{orderId}")
    fun getMartTransactionDetail(@Path("orderId") orderId: String): Single<DataHolder<MartMyOrderDetailEntity>>
}
