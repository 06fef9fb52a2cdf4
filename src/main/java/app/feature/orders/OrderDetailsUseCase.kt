/*
 * Removes the notification keyed by an order id, running the repository call through the shared
 * single use-case base with two named scheduler holders.
 */
package app.feature.orders

import app.chat2.ChatRepository
import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderDetailsUseCase @Inject constructor(
  @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ChatRepository
) : SingleUseCase<OrderDetailsUseCase.OrderDetailsParams>(
  subscriberOn = subscriberOn,
  observerOn = observerOn,
  builder = { params ->
    repository.removeNotification(params.orderId)
  }
) {

  // The id is passed to removeNotification unchanged, and this class does no validation on it.
  class OrderDetailsParams(val orderId: String) : UseCase.Params
}
