/*
 * Calls FavoriteRepository.getOta with a ServiceTypePage as a SingleResultUseCase whose result
 * type is FavoriteOta. The named scheduler holders and a lambda that unpacks the params are handed
 * to the base class.
 */
package app.basket.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.basket.repository.FavoriteRepository
import app.favorite.ota.FavoriteOta
import app.order7.ServiceTypePage
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderListUseCase @Inject constructor(@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder, @Named("featureObserverOn") observerOn: SchedulerHolder, private val repository: FavoriteRepository) :
        SingleResultUseCase<FavoriteOta, OrderListUseCase.OrderListParams>(subscriberOn, observerOn, { param ->
            repository.getOta(param.listRequest)
        }) {

    // The ServiceTypePage is passed to getOta as is.
    class OrderListParams(val listRequest: ServiceTypePage) : UseCase.Params
}
