/*
 * Adapts OrderRequestFactory.createRequest into a CompletableUseCase by passing the base class the
 * two named schedulers and a lambda that unwraps Request before calling the factory.
 */
package app.usecase7

import app.order.request.AddFavoriteShopRequest
import app.order.request3.OrderRequestFactory
import app.scheduler.SchedulerHolder
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class RequestUseCase @Inject constructor(
    @param:Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @param:Named("observerOn") observerOn: SchedulerHolder,
    private val repository: OrderRequestFactory
) : CompletableUseCase<RequestUseCase.Request>(
    subscriberOn,
    observerOn,
    { param: Request -> repository.createRequest(param.request) }
) {

    // Params wrapper required by UseCase, holding the AddFavoriteShopRequest that goes unchanged
    // to createRequest.
    class Request(val request: AddFavoriteShopRequest) : UseCase.Params
}
