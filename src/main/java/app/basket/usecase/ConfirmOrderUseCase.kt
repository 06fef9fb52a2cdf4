/*
 * Calls FavoriteRepository.saveShop as a SingleUseCase. The two named scheduler holders are handed
 * to the base class along with a lambda that passes the params' request to the repository.
 */
package app.basket.usecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.basket.repository.FavoriteRepository
import app.order.request.AddFavoriteShopRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class ConfirmOrderUseCase @Inject constructor(@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder, @Named("featureObserverOn") observerOn: SchedulerHolder, private val repository: FavoriteRepository) :
        SingleUseCase<ConfirmOrderUseCase.ConfirmParams>(subscriberOn, observerOn, { param ->
            repository.saveShop(param.request)
        }) {

    // Holds the AddFavoriteShopRequest given to saveShop.
    class ConfirmParams(val request: AddFavoriteShopRequest) : UseCase.Params
}
