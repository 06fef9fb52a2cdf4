/*
 * Use case that sends a TokenIdRequest through ShopRepository.sendSection and yields an
 * AuthenticationMobileValidation. SingleUseCase gets the subscriberOnIO and observerOn holders.
 */
package app.usecase5

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.AuthenticationMobileValidation
import auth.request.TokenIdRequest
import javax.inject.Inject
import javax.inject.Named
import service.ShopRepository

class DeviceRequestUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopRepository
) : SingleUseCase<AuthenticationMobileValidation, DeviceRequestUseCase.DeviceRequestParams>(subscriberOn, observerOn, {
    repository.sendSection(it.request)
}) {


    // Wraps the TokenIdRequest that the lambda forwards unchanged.
    class DeviceRequestParams(val request: TokenIdRequest) : UseCase.Params

}
