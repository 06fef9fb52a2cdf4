/*
 * Gives order screens two entry points: retry sends an OrderingRetryRequest through InquiryUseCase
 * and hands the caller the result converted to an OrderingRetryDisplay, and mapTracking turns a
 * raw key-value map into an OrderTrackingDisplay. Neither method keeps state of its own between
 * calls.
 */
package app.garlara

import app.mvp.DisposableHolder
import app.order.display.OrderTrackingDisplay
import app.ordering.retry2.OrderingRetryViewModel
import javax.inject.Inject
import ordering.retry.OrderingRetryDisplay
import ordering.usecase.InquiryUseCase
import ordering2.OrderingRetryRequest
import payment.mapper.OrderMapper
import io.reactivex.disposables.CompositeDisposable

class OrderTrackingRetryController @Inject constructor(
    private val orderTrackingDisplayMapper: OrderMapper,
    private val orderingRetryUseCase: InquiryUseCase,
    private val orderingRetryDisplayMapper: OrderingRetryViewModel,
) : DisposableHolder() {

    fun retry(
        request: OrderingRetryRequest,
        onSuccess: (OrderingRetryDisplay) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The request is wrapped in InquiryParams and the use case gets the toDisplay lambda, so
        // onSuccess receives the display form and not the raw result; each call passes its own new
        // CompositeDisposable.
        orderingRetryUseCase.executeWithTransform(
            onSuccess,
            onError,
            InquiryUseCase.InquiryParams(request),
            { orderingRetryDisplayMapper.toDisplay(it) },
            CompositeDisposable()
        )
    }

    /**
     * Delegates to parseOrder, passing superAppServiceType along with the map.
     */
    fun mapTracking(map: Map<String, Any>, superAppServiceType: String): OrderTrackingDisplay {
        return orderTrackingDisplayMapper.parseOrder(map, superAppServiceType)
    }

}
