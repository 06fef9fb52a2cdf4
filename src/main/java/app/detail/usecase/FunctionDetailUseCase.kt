/*
 * Wraps the ApiService popup-list request as a SingleUseCase, with the scheduler holders chosen by
 * @Named qualifiers and passed straight to the base class.
 */
package app.detail.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import advertise.AdvertisementPopup
import javax.inject.Inject
import javax.inject.Named
import network.api2.ApiService

class FunctionDetailUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: ApiService)
    : SingleUseCase<AdvertisementPopup, FunctionDetailUseCase.FunctionDetailParams>(
        subscriberOn,
        observerOn,
        { param ->
            repository.getPopupList(param.function)
        }) {

    // Carries only the function string, which is forwarded unchanged to getPopupList.
    class FunctionDetailParams(val function: String) : UseCase.Params

}
