/*
 * Saves a customer delivery point as a use case whose lambda reads the account from CreateParams
 * and passes it to the repository.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import customer.CustomerDeliveryPoint
import javax.inject.Inject
import javax.inject.Named

class CreateAccountUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleUseCase<CreateAccountUseCase.CreateParams>(subscriberOn, observerOn, {
	/**
	 * `it` is the CreateParams given when the use case runs.
	 */
	repository.saveCustomerDeliveryPoint(it.account)
}) {

	// The account is nullable and reaches saveCustomerDeliveryPoint unchanged, so handling a null
	// is left to the repository.
	class CreateParams(val account: CustomerDeliveryPoint?) : UseCase.Params
}
