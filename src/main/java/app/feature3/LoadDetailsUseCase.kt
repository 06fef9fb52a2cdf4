/*
 * Exposes the gateway's submitOrder call as a single-result use case yielding ListMyOrder, with
 * the two named schedulers handed to the base class.
 */
package app.feature3

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order.repository.ApiGateway
import app.order3.ListMyOrder
import app.order3.OrderRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class LoadDetailsUseCase @Inject constructor(
  @param:Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @param:Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ApiGateway,
) : SingleResultUseCase<ListMyOrder, LoadDetailsUseCase.DetailsRequest>(
  subscriberOn,
  observerOn,
  { repository.submitOrder(it.request) },
) {
  class DetailsRequest(val request: OrderRequest) : UseCase.Params
}
