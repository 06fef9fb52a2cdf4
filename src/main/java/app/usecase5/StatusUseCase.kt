/*
 * Use case that sends a GuestRegisterRequest through ShopRepository.sendSource, producing an
 * AuthenticationCustomerRegistration, with the named scheduler holders handed to SingleUseCase.
 */
package app.usecase5

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.AuthenticationCustomerRegistration
import auth.request.GuestRegisterRequest
import javax.inject.Inject
import javax.inject.Named
import service.ShopRepository

class StatusUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopRepository
) : SingleUseCase<AuthenticationCustomerRegistration, StatusUseCase.StatusParams>(subscriberOn, observerOn, {
    repository.sendSource(it.request)
}) {


    // Wraps the GuestRegisterRequest that the lambda forwards unchanged.
    class StatusParams(val request: GuestRegisterRequest) : UseCase.Params

}
