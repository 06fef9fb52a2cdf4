/*
 * Use case that sends a CustomerConsentRequest to the shop landing repository's getShopReviews and
 * yields a CustomerConsent.
 */
package app.usecase6

import app.landing.api2.ShopLandingRepository
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import consent.model.CustomerConsent
import customer.request.CustomerConsentRequest
import javax.inject.Inject
import javax.inject.Named

/**
 * The lambda only unwraps param.request, so the request reaches the repository unchanged.
 */
class SecondRequestUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : SingleUseCase<CustomerConsent, SecondRequestUseCase.RequestParams>
    (subscriberOn, observerOn, { param ->
        repository.getShopReviews(param.request)
    }) {

    // The caller wraps the request in this type before running the use case.
    class RequestParams(val request: CustomerConsentRequest) : UseCase.Params

}
