/*
 * Wraps SearchRepository.fetchSearchHome in the single-result use-case base. The two named
 * SchedulerHolder instances and a lambda that unwraps Params into the repository call go to the
 * base.
 */
package searchusecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.search.SearchHome
import app.search.request.SearchRequest
import app.search4.SearchRepository
import javax.inject.Inject
import javax.inject.Named

/** Runs one page of the super-app search. */
class SearchHomeUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    repository: SearchRepository
) : SingleResultUseCase<SearchHome, SearchHomeUseCase.Params>(
    subscriberOn, observerOn, { repository.fetchSearchHome(it.request) }
) {
    // Wraps the complete search request, so one SearchRequest produces one SearchHome result.
    class Params(val request: SearchRequest) : UseCase.Params
}
