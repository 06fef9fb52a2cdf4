/*
 * Exposes order operations as callback methods. Each one wraps its arguments in the parameter type
 * of one injected use case and passes onSuccess and onError to that use case's execute call. The
 * ordering list and the tax invoice use executeWithTransform instead, with a mapper lambda, so
 * callers get display models. The methods keep no state of their own and need no call order.
 */
package app.ordering.controller

import app.basket.confirm.BasketConfirmUseCase
import app.core.usecase.UseCase
import app.feature.request.RequestUseCase
import app.mart.order.OrderDetail
import app.mart.reorder.FoodReorderRequest
import app.mart.reorder.FoodReorderResponse
import app.mart.reorder.MartReorderRequest
import app.mart.reorder.MartReorderResponse
import app.order3.ExpressActivitiesRequest
import app.order3.ListMyOrder
import app.order3.OrderRequest
import app.order3.OtaActivitiesRequest
import app.order.model.OrderDetailState
import app.feature3.LoadDetailsUseCase
import app.feature3.LoadHistoryUseCase
import app.feature3.LoadOrderUseCase
import app.feature3.LoadProfileUseCase
import app.feature3.LoadStatusUseCase
import app.feature3.LoadSummaryUseCase
import app.feature3.OrderStatusPresenter
import app.ordering.OrderingProcessDisplay
import app.ordering.OrderingProcessDisplayMapper
import disposables.DisposableHolder
import feature.orderlookup.OrderLookupViewModel
import javax.inject.Inject
import taxinvoice.TaxInvoiceDisplay
import taxinvoice.TaxInvoiceDisplayMapper
import io.reactivex.disposables.CompositeDisposable

/**
 * Dependencies are constructor-injected and only read. Some names don't match their types:
 * martMyOrderDetailUseCase is an OrderLookupViewModel and orderTaxInvoiceUseCase is an
 * OrderStatusPresenter, so trace each call by its type.
 */
class OrderViewModel @Inject constructor(
    private val getOrderingListProcessUseCase: LoadProfileUseCase,
    private val orderingProcessDisplayMapper: OrderingProcessDisplayMapper,
    private val myOrderUseCase: LoadHistoryUseCase,
    private val myOrderDetailUseCase: LoadOrderUseCase,
    private val myOrderMartUseCase: LoadDetailsUseCase,
    private val martMyOrderDetailUseCase: OrderLookupViewModel,
    private val myOtaActivitiesUseCase: BasketConfirmUseCase,
    private val postExpressActivitiesUseCase: RequestUseCase,
    private val postMartTransactionReorderUseCase: LoadStatusUseCase,
    private val postFoodTransactionReorderUseCase: LoadSummaryUseCase,
    private val orderTaxInvoiceUseCase: OrderStatusPresenter,
    private val orderTaxInvoiceMapper: TaxInvoiceDisplayMapper
) : DisposableHolder() {

    /**
     * There is no input, so UseCase.NoParams() is passed. The lambda runs the result through
     * orderingProcessDisplayMapper, which is why onSuccess takes an OrderingProcessDisplay rather
     * than the raw result.
     */
    fun loadOrderingList(onSuccess: (OrderingProcessDisplay) -> Unit, onError: (Throwable) -> Unit) {
        getOrderingListProcessUseCase.executeWithTransform(onSuccess, onError,
            UseCase.NoParams(), {
                orderingProcessDisplayMapper.map(it)
            }, CompositeDisposable())
    }

    /**
     * The food request is wrapped in LoadSummaryUseCase.SummaryRequest, and onSuccess is typed for
     * the FoodReorderResponse itself, with no mapper step.
     */
    fun reorderFood(request: FoodReorderRequest,
                    onSuccess: (FoodReorderResponse) -> Unit, onError: (Throwable) -> Unit) {
        // Like every call in this class, this passes CompositeDisposable() as the last argument.
        postFoodTransactionReorderUseCase.execute(onSuccess, onError, LoadSummaryUseCase.SummaryRequest(request), CompositeDisposable())
    }

    /**
     * Same flow as reorderFood, but the request goes through LoadStatusUseCase.StatusRequest to
     * the mart reorder use case.
     */
    fun reorderMart(request: MartReorderRequest, onSuccess: (MartReorderResponse) -> Unit, onError: (Throwable) -> Unit) {
        postMartTransactionReorderUseCase.execute(onSuccess, onError, LoadStatusUseCase.StatusRequest(request), CompositeDisposable())
    }

    /**
     * This method, the next two and loadMyOrder all deliver a ListMyOrder. Only the request type
     * and the use case that runs differ.
     */
    fun loadExpressActivities(request: ExpressActivitiesRequest, onSuccess: (ListMyOrder) -> Unit, onError: (Throwable) -> Unit) {
        postExpressActivitiesUseCase.execute(onSuccess, onError, RequestUseCase.Params(request), CompositeDisposable())
    }

    /**
     * Takes the same OrderRequest as loadMyOrder but sends it to LoadDetailsUseCase rather than
     * LoadHistoryUseCase, so swapping the two fetches a different list.
     */
    fun loadMyOrderMart(request: OrderRequest,onSuccess: (ListMyOrder) -> Unit, onError: (Throwable) -> Unit) {
        myOrderMartUseCase.execute(onSuccess, onError, LoadDetailsUseCase.DetailsRequest(request), CompositeDisposable())
    }

    fun loadOtaActivities(request: OtaActivitiesRequest,onSuccess: (ListMyOrder) -> Unit, onError: (Throwable) -> Unit) {
        myOtaActivitiesUseCase.execute(onSuccess, onError,BasketConfirmUseCase.BasketConfirmParams(request), CompositeDisposable())
    }

    /**
     * A bare order id is wrapped in OrderLookupViewModel.OrderIdParam and comes back as
     * OrderDetail. loadMyOrderDetail takes the same kind of id but yields OrderDetailState.
     */
    fun loadMartOrderDetail(orderId: String,onSuccess: (OrderDetail) -> Unit, onError: (Throwable) -> Unit) {
        martMyOrderDetailUseCase.execute(onSuccess, onError, OrderLookupViewModel.OrderIdParam(orderId), CompositeDisposable())
    }

    fun loadMyOrder(request: OrderRequest, onSuccess: (ListMyOrder) -> Unit, onError: (Throwable) -> Unit) {
        myOrderUseCase.execute(onSuccess, onError, LoadHistoryUseCase.HistoryRequest(request), CompositeDisposable())
    }

    fun loadMyOrderDetail(orderId:String, onSuccess: (OrderDetailState) -> Unit, onError: (Throwable) -> Unit) {
        myOrderDetailUseCase.execute(onSuccess, onError, LoadOrderUseCase.OrderRequest(orderId), CompositeDisposable())
    }

    /**
     * The three values are packed into OrderStatusPresenter.OrderStatusRequest in the order
     * orderId, timeStamp, isOta. The lambda converts the result with orderTaxInvoiceMapper so that
     * onSuccess receives a TaxInvoiceDisplay.
     */
    fun loadOrderTaxInvoice(orderId: String, timeStamp: String, isOta: Boolean,onSuccess: (TaxInvoiceDisplay) -> Unit, onError: (Throwable) -> Unit) {
        orderTaxInvoiceUseCase.executeWithTransform(onSuccess, onError, OrderStatusPresenter.OrderStatusRequest(orderId, timeStamp, isOta),
            {
                orderTaxInvoiceMapper.map(it)
            }, CompositeDisposable())
    }

}
