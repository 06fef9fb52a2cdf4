/*
 * Marks the notification for an order id as read, through the shared single use-case base with the
 * same two named scheduler holders as the other order use cases.
 */
package app.feature.orders

import app.chat2.ChatRepository
import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderStatusUseCase @Inject constructor(
  @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ChatRepository
) : SingleUseCase<OrderStatusUseCase.OrderStatusParams>(
  subscriberOn = subscriberOn,
  observerOn = observerOn,
  builder = { params ->
    repository.markNotificationRead(params.orderId)
  }
) {

  // The id passes unchanged into markNotificationRead, with no validation here.
  class OrderStatusParams(val orderId: String) : UseCase.Params
}
