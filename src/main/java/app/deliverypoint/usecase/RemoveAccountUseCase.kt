/*
 * Passes a customer delivery point to the repository's updateCustomerDeliveryPoint as a use case
 * whose lambda reads the account from RemoveParams.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import customer.CustomerDeliveryPoint
import javax.inject.Inject
import javax.inject.Named

class RemoveAccountUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleUseCase<RemoveAccountUseCase.RemoveParams>(subscriberOn, observerOn, {
	/**
	 * The lambda calls an update method, not a delete, so the repository decides what changes for
	 * the given account.
	 */
	repository.updateCustomerDeliveryPoint(it.account)
}) {

	// The account is nullable and is forwarded unchanged, as in CreateParams.
	class RemoveParams(val account: CustomerDeliveryPoint?) : UseCase.Params
}
