/*
 * Loads a LandingMerchant by passing the request held in Params to Loader.load. The two named
 * SchedulerHolder arguments go straight to SingleUseCase, together with the lambda that performs
 * the load.
 */
package merchant

import app.landing.request.LandingMerchantRequest
import app.merchant.model2.LandingMerchant
import app.network3.Loader
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class MerchantRequestUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder, @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: Loader) :
    SingleUseCase<LandingMerchant, MerchantRequestUseCase.Params>(
        subscriberOn, observerOn, {param -> repository.load(param.merchantRequest)}) {

    class Params(val merchantRequest: LandingMerchantRequest): UseCase.Params
}
