/*
 * Clears the delivery point cache through the repository as a parameterless use case built from
 * two named scheduler holders and a lambda.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * Callers pass UseCase.NoParams because the lambda ignores its argument and only calls clearCache.
 */
class ClearUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleUseCase<UseCase.NoParams>(subscriberOn, observerOn, { repository.clearCache() })
