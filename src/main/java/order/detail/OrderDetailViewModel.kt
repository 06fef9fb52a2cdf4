/*
 * Starts order-detail and tax-invoice loads for callers that receive results through onSuccess and
 * onError callbacks. Each load hands one use case the callbacks, a request object, a mapping
 * function and the disposables container inherited from DisposableHolder.
 */
package order.detail

import app.dateext.DateExtConsumer
import app.dateext.PaymentDetailMapper
import app.feature3.OrderStatusPresenter
import app.mvp.DisposableHolder
import app.order.usecase.CancelOrderUseCase
import app.order.usecase.FetchOrderUseCase
import app.orderdisplay.OrderDetailDisplay
import taxinvoice.TaxInvoiceDisplay
import javax.inject.Inject
import taxinvoice.TaxInvoiceDisplayMapper

class OrderDetailViewModel @Inject constructor(private val orderUseCase: FetchOrderUseCase,
                                               private val orderDetailUseCase: CancelOrderUseCase,
                                               private val orderTaxInvoiceUseCase: OrderStatusPresenter,
                                               private val orderMapper: DateExtConsumer,
                                               private val orderDetailMapper: PaymentDetailMapper,
                                               private val orderTaxInvoiceMapper: TaxInvoiceDisplayMapper
)  : DisposableHolder() {

    /**
     * The transform applies orderDetailMapper with the caller's language; the request goes into the
     * holder's container, which disposeAll clears.
     */
    fun loadOrderDetail(orderId: String, language: String, onSuccess: (OrderDetailDisplay) -> Unit, onError: (Throwable) -> Unit) {
        // The lambda captures language, so each call maps with the language passed to that call.
        orderDetailUseCase.executeWithTransform(onSuccess, onError,
            CancelOrderUseCase.CancelParams(orderId),
            { display -> orderDetailMapper.map(display, language) },
            disposables)
    }

    /**
     * orderId, timeStamp and isNeedTaxInvoice go into the request unchanged. The transform is the
     * method reference orderTaxInvoiceMapper::map, which takes no language, unlike
     * loadOrderDetail.
     */
    fun loadOrderTaxInvoice(orderId: String, timeStamp: String, isNeedTaxInvoice: Boolean, onSuccess: (TaxInvoiceDisplay) -> Unit, onError: (Throwable) -> Unit) {
        orderTaxInvoiceUseCase.executeWithTransform(onSuccess, onError,
            OrderStatusPresenter.OrderStatusRequest(orderId, timeStamp, isNeedTaxInvoice),
            orderTaxInvoiceMapper::map,
            disposables)
    }
}
