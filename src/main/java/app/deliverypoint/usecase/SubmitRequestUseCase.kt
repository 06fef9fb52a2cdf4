/*
 * Validates an address for a named service through the repository as a result-returning use case
 * that yields a CustomerDeliveryPoint.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import customer.CustomerDeliveryPoint
import delivery.request.DeliveryPointRequest
import javax.inject.Inject
import javax.inject.Named

class SubmitRequestUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleResultUseCase<CustomerDeliveryPoint, SubmitRequestUseCase.SubmitParams>(subscriberOn, observerOn, {
	/**
	 * Both fields of SubmitParams are passed in order: first the delivery point request, then the
	 * service string.
	 */
	repository.validateAddressService(it.request, it.service)
}) {


	// Both fields are non-null; service is a plain string that is passed through unchanged.
	class SubmitParams(val request: DeliveryPointRequest, val service: String) : UseCase.Params
}
