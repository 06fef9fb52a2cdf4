/*
 * Starts a retry of a mart order and reports the outcome through caller-supplied callbacks. The
 * view model keeps no state of its own beyond the injected use case and mapper.
 */
package app.nordevel

import javax.inject.Inject
import mapping2.EntityToDisplayMapper as MartOrderRetryDisplayMapper
import app.mvp.DisposableHolder
import app.order.param.OrderIdParam
import app.parcel.ParcelableText
import io.reactivex.disposables.CompositeDisposable
import usecase.MartOrderRetryUseCase

class MartOrderRetryViewModel @Inject constructor(
    private val martOrderRetryUseCase: MartOrderRetryUseCase,
    private val martOrderRetryDisplayMapper: MartOrderRetryDisplayMapper
): DisposableHolder() {

    /**
     * onSuccess receives the mapped value from martOrderRetryDisplayMapper.map; the
     * compositeDisposable comes from CompositeDisposable() and is held by this DisposableHolder.
     */
    fun retryOrdering(request: OrderIdParam, onSuccess: (ParcelableText) -> Unit, onError: (Throwable) -> Unit) {
        // The order id is wrapped in the use case's Params. onSuccess and onError are passed
        // straight through as the use case's onNext and onError callbacks.
        martOrderRetryUseCase.execute(
            onNext = onSuccess,
            onError = onError,
            data = MartOrderRetryUseCase.Params(request),
            mapper = martOrderRetryDisplayMapper::map,
            compositeDisposable = CompositeDisposable()
        )
    }

}
