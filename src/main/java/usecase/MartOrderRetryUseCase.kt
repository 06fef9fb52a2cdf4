/*
 * Runs the order data source's execute call as a single-result use case. The lambda given to
 * SingleUseCase calls the repository with the Params' request, on the schedulers injected as
 * subscriberOnIO and observerOn.
 */
package usecase

import app.order.param.OrderIdParam
import app.order.source.OrderDataSource
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import common.Label
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.disposables.CompositeDisposable

/** Retries a mart order (the mart-ordering retry call, through the retry repository) for MartOrderRetryViewModel. */
class MartOrderRetryUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: OrderDataSource
) : SingleUseCase<Label, MartOrderRetryUseCase.Params>(subscriberOn, observerOn, { repository.execute(it.request) }) {

    class Params(val request: OrderIdParam) : UseCase.Params

    // Hands everything to executeWithTransform. mapper turns the Label result into the caller's
    // type D for onNext, and compositeDisposable is passed through unchanged.
    fun <D> execute(onNext: (D) -> Unit, onError: (Throwable) -> Unit, data: Params, mapper: (Label) -> D, compositeDisposable: CompositeDisposable) =
        executeWithTransform(onNext, onError, data, mapper, compositeDisposable)
}
