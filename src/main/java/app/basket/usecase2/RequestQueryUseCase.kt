/*
 * Fetches a DriverNoteResult for a DriverNoteRequest from the repository's fetchDriverNotes,
 * wrapped as a use case typed by its result on the injected scheduler holders.
 */
package app.basket.usecase2

import app.basket.dto.DriverNoteRequest
import app.basket.order.BasketOrderingRepository
import app.basket3.DriverNoteResult
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class RequestQueryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleResultUseCase<DriverNoteResult, RequestQueryUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.fetchDriverNotes(it.request) }
) {

    // The request is forwarded untouched, and this class adds no validation or error handling of
    // its own.
    class Params(val request: DriverNoteRequest) : UseCase.Params
}
