package app.feature3

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order.repository.ApiGateway
import app.ordering.OrderingProcess
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * Exposes the gateway's loadCatalog call as a single-result use case yielding OrderingProcess,
 * with the named schedulers passed on.
 */
class LoadProfileUseCase @Inject constructor(
  @param:Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @param:Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ApiGateway,
) : SingleResultUseCase<OrderingProcess, UseCase.NoParams>(
  subscriberOn,
  observerOn,
  { repository.loadCatalog() },
)
