/*
 * Asks the repository for address options as a result-returning use case whose lambda passes the
 * SaveAddressRequest from UpdateParams and yields a SaveAddress.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import delivery.request.SaveAddressRequest
import javax.inject.Inject
import javax.inject.Named
import saveaddress.SaveAddress

class UpdateItemUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleResultUseCase<SaveAddress, UpdateItemUseCase.UpdateParams>(subscriberOn, observerOn, {
	/**
	 * The lambda only fetches options and does not save, whatever the class name says.
	 */
	repository.fetchAddressOptions(it.item)
}) {

	// Takes the same SaveAddressRequest type as DismissParams, though the repository call differs.
	class UpdateParams(val item: SaveAddressRequest) : UseCase.Params
}
