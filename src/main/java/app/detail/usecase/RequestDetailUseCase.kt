/*
 * Submits a ShowPopupAdvertiseRequest through ApiService.submitRequest as a SingleUseCase whose
 * result is a ShowPopupAdvertise, using the injected scheduler holders selected by @Named
 * qualifiers.
 */
package app.detail.usecase

import talvirel.ShowPopupAdvertiseRequest
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import network.api2.ApiService
import popup.advertise.ShowPopupAdvertise

class RequestDetailUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: ApiService)
    : SingleUseCase<ShowPopupAdvertise, RequestDetailUseCase.RequestDetailParams>(
        subscriberOn,
        observerOn,
        { param ->
            repository.submitRequest(param.request)
        }) {

    // Wraps the request object as the single UseCase.Params the submit lambda receives.
    class RequestDetailParams(val request: ShowPopupAdvertiseRequest) : UseCase.Params

}
