/*
 * Exposes the repository's getShopBanner call as a CompletableUseCase. It hands the base class the
 * schedulers named subscriberOnIO and observerOn. The lambda reads the request from the params
 * each time the base class invokes it, not at construction.
 */
package app.ordering.usecase

import app.landing.api2.ShopLandingRepository
import app.scheduler.SchedulerHolder
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import request.VerifyTokenRequest

class OrderDeliveryUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ShopLandingRepository
) : CompletableUseCase<OrderDeliveryUseCase.OrderDeliveryParams>(
    subscriberOn,
    observerOn,
    { param -> repository.getShopBanner(param.request) }
) {
    class OrderDeliveryParams : UseCase.Params {
        /**
         * lateinit, so callers must assign request before the use case runs; otherwise reading it
         * inside the lambda throws UninitializedPropertyAccessException.
         */
        lateinit var request: VerifyTokenRequest
            set
    }
}
