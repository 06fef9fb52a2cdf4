/*
 * Exposes the gateway's fetchProfile call as a single-result use case yielding OrderDetailState
 * from an order id string.
 */
package app.feature3

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order.model.OrderDetailState
import app.order.repository.ApiGateway
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class LoadOrderUseCase @Inject constructor(
  @param:Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @param:Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ApiGateway,
) : SingleResultUseCase<OrderDetailState, LoadOrderUseCase.OrderRequest>(
  subscriberOn,
  observerOn,
  { repository.fetchProfile(it.orderId) },
) {
  class OrderRequest(val orderId: String) : UseCase.Params
}
