/*
 * Deletes an item through ConsentSource.deleteItem and yields its Delete result. It is built as a
 * SingleResultUseCase from the named subscriber and observer scheduler holders.
 */
package feature.request3

import app.consent2.ConsentSource
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.notification.DeleteRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import message.Delete

class PaymentRequestUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ConsentSource
) : SingleResultUseCase<Delete, PaymentRequestUseCase.PaymentRequestParams>(
    subscriberOn,
    observerOn,
    { param -> repository.deleteItem(param.request) }
) {

    // Wraps the DeleteRequest, which the lambda passes unchanged to deleteItem.
    class PaymentRequestParams(val request: DeleteRequest) : UseCase.Params
}
