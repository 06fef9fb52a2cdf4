/*
 * Wraps SearchRepository.fetchServiceHistory as an injectable use case. The base class receives
 * the two named SchedulerHolder instances and a lambda that turns Params into the repository call.
 */
package searchusecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.search4.SearchRepository
import app.searchhistory.SearchHistory
import javax.inject.Inject
import javax.inject.Named

/** Loads the user's recent search keywords for one service. */
class SearchHistoryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    repository: SearchRepository
) : SingleResultUseCase<SearchHistory, SearchHistoryUseCase.Params>(
    subscriberOn, observerOn, { repository.fetchServiceHistory(it.service) }
) {
    // Carries the service key that the lambda passes to fetchServiceHistory, one Params per
    // request.
    class Params(val service: String) : UseCase.Params
}
