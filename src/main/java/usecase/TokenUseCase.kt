/*
 * Wraps one PlaceResolver call as a SingleUseCase typed to yield ListOrderMenu: the lambda passed
 * to the base class sends the request held in Params to repository.resolve, and the two named
 * scheduler holders go to the base class unchanged.
 */
package usecase

import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import app.menu3.MenuModifierRequest
import app.order4.ListOrderMenu
import places.PlaceResolver
import app.scheduler.SchedulerHolder

class TokenUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: PlaceResolver
) : SingleUseCase<ListOrderMenu, TokenUseCase.Params>(
    subscriberOn,
    observerOn,
    { param ->
        repository.resolve(param.request)
    }
) {
    // Carries only the request that the lambda forwards to resolve.
    class Params(val request: MenuModifierRequest) : UseCase.Params
}
