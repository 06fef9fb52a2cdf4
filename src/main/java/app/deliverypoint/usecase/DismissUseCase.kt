/*
 * Adds an address through the repository, as a use case whose lambda hands the request in
 * DismissParams to addNewAddress.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import delivery.request.SaveAddressRequest
import javax.inject.Inject
import javax.inject.Named

class DismissUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleUseCase<DismissUseCase.DismissParams>(subscriberOn, observerOn, {
	/**
	 * The lambda calls addNewAddress, not a dismiss operation, so this use case writes an address.
	 */
	repository.addNewAddress(it.item)
}) {
	// item is non-null, unlike the nullable account in CreateParams and RemoveParams.
	class DismissParams(val item : SaveAddressRequest) : UseCase.Params
}
