package app.nordevel

import javax.inject.Inject
import mapping2.EntityToDisplayMapper as NordeVelRetryDisplayMapper
import app.mvp.DisposableHolder
import app.order.param.OrderIdParam
import app.parcel.ParcelableText
import io.reactivex.disposables.CompositeDisposable
import usecase.NordeVelRetryUseCase

class NordeVelRetryViewModel @Inject constructor(
    private val nordeVelRetryUseCase: NordeVelRetryUseCase,
    private val nordeVelRetryDisplayMapper: NordeVelRetryDisplayMapper
): DisposableHolder() {

    /**
     * onSuccess receives the mapped value from nordeVelRetryDisplayMapper.map; the
     * compositeDisposable comes from CompositeDisposable() and is held by this DisposableHolder.
     */
    fun retryOrdering(request: OrderIdParam, onSuccess: (ParcelableText) -> Unit, onError: (Throwable) -> Unit) {
        nordeVelRetryUseCase.execute(
            onNext = onSuccess,
            onError = onError,
            data = NordeVelRetryUseCase.Params(request),
            mapper = nordeVelRetryDisplayMapper::map,
            compositeDisposable = CompositeDisposable()
        )
    }

}
