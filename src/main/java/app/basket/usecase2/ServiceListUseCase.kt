/*
 * Loads the list of ServiceBasket entries for a service string by calling the repository's
 * fetchServiceBaskets and returns that list through a use case typed by its result.
 */
package app.basket.usecase2

import app.basket.order.BasketOrderingRepository
import app.basket3.ServiceBasket
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class ServiceListUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleResultUseCase<List<ServiceBasket>, ServiceListUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.fetchServiceBaskets(it.service) }
) {

    // The service string is passed on as given, and an empty string is not rejected here.
    class Params(val service: String) : UseCase.Params
}
