/*
 * Unsubscribes an item through ConsentSource.unsubscribeItem and yields the Unsubscribe result. It
 * is wired as a SingleResultUseCase with the named subscriber and observer scheduler holders.
 */
package feature.request3

import app.consent2.ConsentSource
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.notification.UnsubscribeRequest
import app.rx.scheduler.SchedulerHolder
import app.unsubscribe.Unsubscribe
import javax.inject.Inject
import javax.inject.Named

class StatementRequestUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ConsentSource
) : SingleResultUseCase<Unsubscribe, StatementRequestUseCase.StatementRequestParams>(
    subscriberOn,
    observerOn,
    { param -> repository.unsubscribeItem(param.request) }
) {

    // Wraps the UnsubscribeRequest, which the lambda hands unchanged to unsubscribeItem.
    class StatementRequestParams(val request: UnsubscribeRequest) : UseCase.Params
}
