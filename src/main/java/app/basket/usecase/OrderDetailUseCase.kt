/*
 * Calls FavoriteRepository.getFavoriteList as a SingleResultUseCase whose result type is
 * FavoriteShop. Both named scheduler holders go to the base class with a lambda that passes the
 * params' request to the repository.
 */
package app.basket.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.basket.repository.FavoriteRepository
import app.favorite.ota.FavoriteShop
import app.order7.FavoriteShopRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderDetailUseCase @Inject constructor(@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder, @Named("featureObserverOn") observerOn: SchedulerHolder, private val repository: FavoriteRepository) :
        SingleResultUseCase<FavoriteShop, OrderDetailUseCase.OrderDetailParams>(subscriberOn, observerOn, { param ->
            repository.getFavoriteList(param.listRequest)
        }) {

    // listRequest goes unchanged to getFavoriteList.
    class OrderDetailParams(val listRequest: FavoriteShopRequest) : UseCase.Params
}
