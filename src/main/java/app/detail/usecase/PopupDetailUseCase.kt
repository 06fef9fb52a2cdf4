/*
 * Wraps the ApiService summary request for one popup as a SingleUseCase producing an
 * AdvertisementPopupLink, with both scheduler holders handed to the base class.
 */
package app.detail.usecase

import velsazo.AdvertisementPopupLink
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import network.api2.ApiService

class PopupDetailUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: ApiService)
    : SingleUseCase<AdvertisementPopupLink, PopupDetailUseCase.PopupDetailParams>(
        subscriberOn,
        observerOn,
        { param ->
            repository.getSummary(param.popupId)
        }) {

    // Holds the id passed unchanged to getSummary.
    class PopupDetailParams(val popupId: String) : UseCase.Params

}
