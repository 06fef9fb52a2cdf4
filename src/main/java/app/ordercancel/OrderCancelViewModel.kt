/*
 * Sends an order cancellation request through the injected RequestUseCase and hands the result,
 * converted by the display mapper, to the caller's callbacks.
 */
package app.ordercancel

import app.mvp.DisposableHolder
import order.OrderCancelRequest
import app.rating.mapper.RateOrderDisplayMapper
import feature.request2.RequestUseCase
import orders.cancel.display.OrderCancelDisplay
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OrderCancelViewModel @Inject constructor(
    private val orderCancelUseCase: RequestUseCase,
    private val orderCancelDisplayMapper: RateOrderDisplayMapper
) : DisposableHolder() {

    fun requestOrderCancel(
        request: OrderCancelRequest,
        onSuccess: (OrderCancelDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Passes both callbacks, the request wrapped in RequestParams, a transform through
        // toDisplay, and a new CompositeDisposable created on each call.
        orderCancelUseCase.executeWithTransform(onSuccess,onError, RequestUseCase.RequestParams(request),
                { orderCancelDisplayMapper.toDisplay(it) }, CompositeDisposable())
    }


}
