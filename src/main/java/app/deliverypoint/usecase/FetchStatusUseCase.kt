/*
 * Fetches a delivery point status as a result-returning use case: the lambda passes the
 * MartGeoCodeRequest from FetchStatusParams to the repository and yields a MartGeoCode.
 */
package app.deliverypoint.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.deliverypoint3.DeliveryPointRepository
import app.rx.scheduler.SchedulerHolder
import delivery.request.MartGeoCodeRequest
import geocode.MartGeoCode
import javax.inject.Inject
import javax.inject.Named

class FetchStatusUseCase @Inject constructor(
	@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
	@Named("featureObserverOn") observerOn: SchedulerHolder,
	private val repository: DeliveryPointRepository
) : SingleResultUseCase<MartGeoCode, FetchStatusUseCase.FetchStatusParams>(subscriberOn, observerOn, {
	/**
	 * MartGeoCodeRequest and MartGeoCode are distinct from the GeoCode types in
	 * FetchRecordUseCase, so the two use cases are not interchangeable.
	 */
	repository.fetchDeliveryPointStatus(it.request)
}) {

	// Holds the single input needed for the status call.
	class FetchStatusParams(val request: MartGeoCodeRequest) : UseCase.Params
}
