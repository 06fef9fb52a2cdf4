/*
 * Removes a saved address through the repository as a use case whose lambda forwards the query
 * string from SearchParams.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class SearchUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleUseCase<SearchUseCase.SearchParams>(subscriberOn, observerOn, { repository.removeSavedAddress(it.query) }) {

	// Holds the string that removeSavedAddress receives.
	class SearchParams(val query: String) : UseCase.Params
}
