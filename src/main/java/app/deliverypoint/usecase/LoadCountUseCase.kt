/*
 * Produces an AddressListState from the repository's loadDeliveryPoints in a parameterless
 * result-returning use case with two named scheduler holders.
 */
package app.deliverypoint.usecase

import app.address2.AddressListState
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class LoadCountUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleResultUseCase<AddressListState, UseCase.NoParams>(subscriberOn, observerOn, {
	/**
	 * Despite the class name, the lambda loads the delivery points and yields a list state, not a
	 * count.
	 */
	repository.loadDeliveryPoints()
})
