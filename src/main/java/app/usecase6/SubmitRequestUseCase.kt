/*
 * Use case that sends a ConsentValidateRequest to the shop landing repository's getShopMenu and
 * yields a ConsentValidate.
 */
package app.usecase6

import app.landing.api2.ShopLandingRepository
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import consent.model.ConsentValidate
import customer.request.ConsentValidateRequest
import javax.inject.Inject
import javax.inject.Named

/**
 * The lambda only unwraps param.request, so the request reaches the repository unchanged.
 */
class SubmitRequestUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<ConsentValidate, SubmitRequestUseCase.RequestParams>
    (subscriberOn, observerOn, { param ->
        repository.getShopMenu(param.request)
    }) {

    // The caller wraps the request in this type before running the use case.
    class RequestParams(val request: ConsentValidateRequest) : UseCase.Params

}
