/*
 * Calls FavoriteRepository.removeShop as a SingleUseCase. The injected scheduler holders are
 * passed to the base class with a lambda that unpacks the params.
 */
package app.basket.usecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.basket.repository.FavoriteRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class ProcessTransactionUseCase @Inject constructor(@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder, @Named("featureObserverOn") observerOn: SchedulerHolder, private val repository: FavoriteRepository) :
        SingleUseCase<ProcessTransactionUseCase.ProcessTransactionParams>(subscriberOn, observerOn, { param ->
            repository.removeShop(param.rowId, param.service)
        }) {
    // rowId and service are passed to removeShop in that order, and both are non-null.
    class ProcessTransactionParams(val rowId: Long, val service: String) : UseCase.Params
}
