/*
 * Loads a HistoryDeliveryPoint through the repository's loadDeliveryPointDetails in a
 * parameterless result-returning use case.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.history2.HistoryDeliveryPoint
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * Callers pass UseCase.NoParams, and the result type HistoryDeliveryPoint comes straight from the
 * repository call.
 */
class LoadSettingsUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleResultUseCase<HistoryDeliveryPoint, UseCase.NoParams>(subscriberOn, observerOn, { repository.loadDeliveryPointDetails() })
