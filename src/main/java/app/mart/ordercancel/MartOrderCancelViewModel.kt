/*
 * Cancels a mart order through the injected use case. The use case is given both callbacks, the
 * request wrapped in Params, a transform that sends each result through the display mapper, and a
 * new CompositeDisposable that is created on every call.
 */
package app.mart.ordercancel

import app.delivery.mapper.DeliveryEntityMapper
import app.mvp.DisposableHolder
import app.order.request2.OrderRequestUseCase
import app.order8.OrderRequest
import javax.inject.Inject
import text.model.PlainTextModel
import io.reactivex.disposables.CompositeDisposable

class MartOrderCancelViewModel @Inject constructor(
    private val martOrderCancelUseCase: OrderRequestUseCase,
    private val martOrderCancelDisplayMapper: DeliveryEntityMapper
) : DisposableHolder() {

    fun cancelOrder(
        request: OrderRequest,
        onSuccess: (PlainTextModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        martOrderCancelUseCase.executeWithTransform(
            onSuccess,
            onError,
            OrderRequestUseCase.Params(request),
            { martOrderCancelDisplayMapper.map(it) },
            CompositeDisposable()
        )
    }
}
