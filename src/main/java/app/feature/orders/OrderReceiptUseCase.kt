/*
 * Hands an order id to the repository's order-notification handler, running through the shared
 * single use-case base with two named scheduler holders.
 */
package app.feature.orders

import app.chat2.ChatRepository
import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderReceiptUseCase @Inject constructor(
  @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ChatRepository
) : SingleUseCase<OrderReceiptUseCase.OrderReceiptParams>(
  subscriberOn = subscriberOn,
  observerOn = observerOn,
  builder = { params ->
    repository.handleOrderNotification(params.orderId)
  }
) {

  // The id passes unchanged into handleOrderNotification, and this class does no validation on it.
  class OrderReceiptParams(val orderId: String) : UseCase.Params
}
