/*
 * Wraps ShopRepository.fetchSponsoredShops as a SingleUseCase that emits SponsoredShops, passing
 * the named subscribe and observe scheduler holders straight to the base class.
 */
package app.usecase4

import app.scheduler.SchedulerHolder
import app.rentetro.model.SponsoredShopRequest
import app.rentetro.remote.ShopRepository
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import shops.SponsoredShops

class InfoUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: ShopRepository
) : SingleUseCase<SponsoredShops, InfoUseCase.InfoParams>(subscriberOn, observerOn, {
    /**
     * Each execution forwards the SponsoredShopRequest held in InfoParams without changing it.
     */
    repository.fetchSponsoredShops(it.info)
}) {

    class InfoParams(val info: SponsoredShopRequest) : UseCase.Params
}
