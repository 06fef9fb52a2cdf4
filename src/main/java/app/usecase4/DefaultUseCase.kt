/*
 * Wraps ShopRepository.fetchAds as a SingleUseCase with result type Any, passing the named
 * subscribe and observe scheduler holders straight to the base class.
 */
package app.usecase4

import app.scheduler.SchedulerHolder
import app.rentetro.remote.ShopRepository
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import shops.Product

class DefaultUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: ShopRepository
) : SingleUseCase<Any, DefaultUseCase.DefaultParams>(subscriberOn, observerOn, {
    /**
     * The lambda receives the DefaultParams given at execution and forwards its Product unchanged.
     */
    repository.fetchAds(it.defaultData)
}) {

    class DefaultParams(val defaultData: Product) : UseCase.Params
}
