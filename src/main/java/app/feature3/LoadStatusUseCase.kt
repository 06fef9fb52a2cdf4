/*
 * Exposes the gateway's findAccounts call as a single-result use case turning a MartReorderRequest
 * into a MartReorderResponse on the named schedulers.
 */
package app.feature3

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.mart.reorder.MartReorderRequest
import app.mart.reorder.MartReorderResponse
import app.order.repository.ApiGateway
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class LoadStatusUseCase @Inject constructor(
  @param:Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @param:Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ApiGateway,
) : SingleResultUseCase<MartReorderResponse, LoadStatusUseCase.StatusRequest>(
  subscriberOn,
  observerOn,
  { repository.findAccounts(it.request) },
) {
  class StatusRequest(val request: MartReorderRequest) : UseCase.Params
}
