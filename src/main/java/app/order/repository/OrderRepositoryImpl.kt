/*
 * Implements ApiGateway by forwarding each request to OrderApiFacade and converting the reply into
 * a model. Every method follows one path: it calls a single facade method, takes the response's
 * data field, then passes it to one injected mapper chosen by the reply type. No state is kept
 * between calls. The mappers are shared, so the tax invoice mapper serves two methods and
 * myOrderMapper serves two others. An exception thrown inside a map step reaches the subscriber as
 * an error.
 */
package app.order.repository

import app.consent.mapping.ConsentDetailMapper
import app.consent.mapping.ConsentEntityMapper
import app.consent.mapping.ConsentItemMapper
import app.consent.mapping.ConsentModelMapper
import app.consent.mapping.ConsentOrderMapper
import app.consent.mapping.ConsentResponseMapper
import app.mart.order.MartOrderDetailMapper
import app.mart.order.OrderDetail
import app.mart.reorder.FoodReorderRequest
import app.mart.reorder.FoodReorderResponse
import app.mart.reorder.MartReorderRequest
import app.mart.reorder.MartReorderResponse
import app.order.api.OrderApiFacade
import app.order.model.OrderDetailState
import app.order3.ExpressActivitiesRequest
import app.order3.ListMyOrder
import app.order3.OrderRequest
import app.order3.OtaActivitiesRequest
import app.ordering.OrderingProcess
import app.ordering.OrderingProcessEntityMapper
import javax.inject.Inject
import io.reactivex.Single
import taxinvoice.TaxInvoiceEntityMapper
import taxinvoice.TaxInvoiceModel

/**
 * Holds one facade and nine mappers, and each method below uses exactly one of the mappers.
 */
class OrderRepositoryImpl @Inject constructor(
        private val orderProcessApi: OrderApiFacade,
        private val orderProcessEntityMapper: OrderingProcessEntityMapper,
        private val myOrderMapper: ConsentItemMapper,
        private val myOrderDetailMapper: ConsentResponseMapper,
        private val martMyOrderDetailMapper: MartOrderDetailMapper,
        private val myOtaActivitiesEntityMapper: ConsentOrderMapper,
        private val expressActivitiesEntityMapper: ConsentEntityMapper,
        private val martReorderEntityMapper: ConsentModelMapper,
        private val foodReorderEntityMapper: ConsentDetailMapper,
        private val taxInvoiceEntityMapper: TaxInvoiceEntityMapper
) : ApiGateway {

    /**
     * This method has no override, so it is not part of ApiGateway and callers need this concrete
     * class. It sends the request through checkoutOrder and converts the data with the express
     * activities mapper.
     */
    fun fetchOrderSummary(
            request: ExpressActivitiesRequest
    ): Single<ListMyOrder> {
        return orderProcessApi.checkoutOrder(request).map {
            // Unwrapping in its own step means a null data field ends the Single with a
            // NullPointerException under RxJava 2, before any mapper runs.
            it.data
        }.map {
            expressActivitiesEntityMapper.map(it)
        }
    }

    /**
     * Takes no input, fetches the order configuration and maps it into an OrderingProcess.
     */
    override fun loadCatalog(): Single<OrderingProcess> {
        return orderProcessApi.fetchOrderConfig().map {
            it.data
        }.map {
            orderProcessEntityMapper.map(it)
        }
    }

    /**
     * Looks up by order id through the facade's cancelOrder call and maps the reply into an
     * OrderDetailState.
     */
    override fun fetchProfile(orderId: String): Single<OrderDetailState> {
        return orderProcessApi.cancelOrder(orderId).map {
            it.data
        }.map {
            myOrderDetailMapper.map(it)
        }
    }

    override fun submitOrder(
        request: OrderRequest
    ): Single<ListMyOrder> {
        // Shares myOrderMapper with cancelOrder below, so changing that mapper changes both
        // results.
        return orderProcessApi.submitOrderRequest(
                request
        ).map {
            it.data
        }.map {
            myOrderMapper.map(it)
        }
    }

    override fun queryPayments(
        request: FoodReorderRequest
    ): Single<FoodReorderResponse> {
        // Unwraps data and maps in one step, so a null data field reaches the mapper instead of
        // failing earlier as in the two-step methods.
        return orderProcessApi.fetchTripStatus(
                request
        )
                .map {
                    foodReorderEntityMapper.map(it.data)
                }

    }

    override fun findAccounts(
        request: MartReorderRequest
    ): Single<MartReorderResponse> {
        // Uses the same single-step unwrap as queryPayments, with the mart reorder mapper.
        return orderProcessApi.fetchTripReceipt(
                request
        )
                .map {
                    martReorderEntityMapper.map(it.data)
                }

    }

    /**
     * Forwards to createOrderRequest, not the facade's cancelOrder, and maps with the same mapper
     * as submitOrder.
     */
    override fun cancelOrder(request: OrderRequest): Single<ListMyOrder> {
        return orderProcessApi.createOrderRequest(request).map {
            it.data
        }.map {
            myOrderMapper.map(it)
        }
    }

    override fun updateOrder(request: OtaActivitiesRequest): Single<ListMyOrder> {
        return orderProcessApi.updateOrder(request).map {
            it.data
        }.map {
            myOtaActivitiesEntityMapper.map(it)
        }
    }

    override fun getStatus(orderId: String): Single<OrderDetail> {
        return orderProcessApi.fetchOrderDetails(orderId).map {
            it.data
        }.map {
            // This is the only mapper call here not named map.
            martMyOrderDetailMapper.toOrderDetail(it)
        }
    }

    /**
     * Passes orderId and timeStamp unchanged to fetchOrderStatus, and the reply goes through the
     * tax invoice mapper shared with exchangeCurrency.
     */
    override fun transferFunds(orderId: String, timeStamp: String): Single<TaxInvoiceModel> {
        return orderProcessApi.fetchOrderStatus(orderId, timeStamp).map {
            it.data
        }.map {
            taxInvoiceEntityMapper.map(it)
        }
    }

    /**
     * Differs from transferFunds only in calling fetchOrderFareEstimate, and both return a
     * TaxInvoiceModel.
     */
    override fun exchangeCurrency(orderId: String, timeStamp: String): Single<TaxInvoiceModel> {
        return orderProcessApi.fetchOrderFareEstimate(orderId, timeStamp).map {
            it.data
        }.map {
            taxInvoiceEntityMapper.map(it)
        }
    }

}
