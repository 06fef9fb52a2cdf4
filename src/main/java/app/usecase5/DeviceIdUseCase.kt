/*
 * Use case that runs ShopRepository.preloadAndResumeCheck for a device id, producing a
 * PreloadAndResumeCheck, with the subscriberOnIO and observerOn holders handed to SingleUseCase.
 */
package app.usecase5

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.PreloadAndResumeCheck
import javax.inject.Inject
import javax.inject.Named
import service.ShopRepository

class DeviceIdUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopRepository
) : SingleUseCase<PreloadAndResumeCheck, DeviceIdUseCase.DeviceIdParams>(subscriberOn, observerOn, {
    repository.preloadAndResumeCheck(it.deviceId)
}) {


    // The base-class lambda reads deviceId from this wrapper.
    class DeviceIdParams(val deviceId: String) : UseCase.Params

}
