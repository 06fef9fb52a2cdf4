/*
 * Use case that submits a CustomerRegistrationRequest via ShopRepository.submitRequest and yields
 * an AuthenticationCustomerRegistration, the same result type StatusUseCase produces from a
 * different request.
 */
package app.usecase5

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import auth.AuthenticationCustomerRegistration
import auth.request.CustomerRegistrationRequest
import javax.inject.Inject
import javax.inject.Named
import service.ShopRepository

class RequestUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopRepository
) : SingleUseCase<AuthenticationCustomerRegistration, RequestUseCase.RequestParams>(subscriberOn, observerOn, {
    repository.submitRequest(it.request)
}) {


    // Holds the request that the lambda passes straight to submitRequest.
    class RequestParams(val request: CustomerRegistrationRequest) : UseCase.Params

}
