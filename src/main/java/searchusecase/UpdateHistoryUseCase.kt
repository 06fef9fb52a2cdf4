/*
 * Wraps SearchRepository.saveSearchRequest in SingleUseCase, which takes no result type. The base
 * gets the two named SchedulerHolder instances and a lambda that unwraps Params.
 */
package searchusecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.search.request.SearchLogRequest
import app.search4.SearchRepository
import javax.inject.Inject
import javax.inject.Named

/** Adds a searched keyword to the user's history. */
class UpdateHistoryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    repository: SearchRepository
) : SingleUseCase<UpdateHistoryUseCase.Params>(
    subscriberOn, observerOn, { repository.saveSearchRequest(it.request) }
) {
    // Holds the log request that the lambda hands to saveSearchRequest unchanged.
    class Params(val request: SearchLogRequest) : UseCase.Params
}
