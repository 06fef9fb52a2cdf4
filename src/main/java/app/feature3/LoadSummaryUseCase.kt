/*
 * Exposes the gateway's queryPayments call as a single-result use case turning a
 * FoodReorderRequest into a FoodReorderResponse on the named schedulers.
 */
package app.feature3

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.mart.reorder.FoodReorderRequest
import app.mart.reorder.FoodReorderResponse
import app.order.repository.ApiGateway
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class LoadSummaryUseCase @Inject constructor(
  @param:Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @param:Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ApiGateway,
) : SingleResultUseCase<FoodReorderResponse, LoadSummaryUseCase.SummaryRequest>(
  subscriberOn,
  observerOn,
  { repository.queryPayments(it.request) },
) {
  class SummaryRequest(val request: FoodReorderRequest) : UseCase.Params
}
