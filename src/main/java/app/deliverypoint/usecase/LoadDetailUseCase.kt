/*
 * Returns a CustomerDeliveryPoint read through the repository's getCachedDeliveryPoints in a
 * parameterless result-returning use case.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import customer.CustomerDeliveryPoint
import javax.inject.Inject
import javax.inject.Named

class LoadDetailUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleResultUseCase<CustomerDeliveryPoint, UseCase.NoParams>(subscriberOn, observerOn, {
	/**
	 * This differs from LoadListUseCase, which yields the same type through
	 * getCachedCustomerDeliveryPoint.
	 */
	repository.getCachedDeliveryPoints()
})
