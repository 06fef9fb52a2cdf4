/*
 * Reads an item through ConsentSource.readItem and yields a ReadMessage. It uses the same
 * scheduler holders and ConsentSource as the delete, unsubscribe and inquiry use cases beside it.
 */
package feature.request3

import app.consent2.ConsentSource
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.notification.ReadRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import message.read.ReadMessage

class ReceiptRequestUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ConsentSource
) : SingleResultUseCase<ReadMessage, ReceiptRequestUseCase.ReceiptRequestParams>(
    subscriberOn,
    observerOn,
    { param -> repository.readItem(param.request) }
) {

    // Wraps the ReadRequest, which the lambda passes unchanged to readItem.
    class ReceiptRequestParams(val request: ReadRequest) : UseCase.Params
}
