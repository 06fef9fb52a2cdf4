/*
 * Passes a BasketPromoRequest to the repository's updateDriverNote through a use case base that
 * declares no result type.
 */
package app.basket.usecase2

import app.basket.dto.BasketPromoRequest
import app.basket.order.BasketOrderingRepository
import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class ListActionUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: BasketOrderingRepository
) : SingleUseCase<ListActionUseCase.Params>(
    subscriberOn,
    observerOn,
    { repository.updateDriverNote(it.request) }
) {

    // The no-argument constructor leaves request unset, and reading the lateinit property before
    // it is assigned throws UninitializedPropertyAccessException. Because the setter is private,
    // only the secondary constructor can assign it.
    class Params() : UseCase.Params {
        lateinit var request: BasketPromoRequest
            private set

        constructor(request: BasketPromoRequest) : this() {
            this.request = request
        }
    }
}
