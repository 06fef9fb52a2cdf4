/*
 * Looks up address details as a result-returning use case whose lambda hands the GeoCodeRequest
 * from FetchRecordParams to the repository and yields a GeoCode.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import delivery.request.GeoCodeRequest
import geocode.GeoCode
import javax.inject.Inject
import javax.inject.Named

class FetchRecordUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleResultUseCase<GeoCode, FetchRecordUseCase.FetchRecordParams>(subscriberOn, observerOn, {
	/**
	 * The repository call is the whole of the use case's work; whatever loadAddressDetails returns
	 * or fails with becomes this result.
	 */
	repository.loadAddressDetails(it.request)
}) {

	// Holds the single input needed for the lookup.
	class FetchRecordParams(val request: GeoCodeRequest) : UseCase.Params
}
