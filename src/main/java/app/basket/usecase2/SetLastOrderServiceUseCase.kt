/*
 * Use case that records a service-type String as the store's last order service and emits the
 * store's Boolean result. The input arrives as ServiceTypeParams.
 */
package app.basket.usecase2

import app.basket.order.ListOrderMenuStore
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class SetLastOrderServiceUseCase @Inject constructor(
        @param:Named("featureSubscriberOnIO")
        subscriberOn: SchedulerHolder, @param:Named("featureObserverOn")
        observerOn: SchedulerHolder,
        private val repository: ListOrderMenuStore
) : SingleResultUseCase<Boolean, SetLastOrderServiceUseCase.ServiceTypeParams>(subscriberOn, observerOn, { params ->
    repository.setLastOrderService(params.serviceType)
}) {
    // The serviceType wrapper required by UseCase.Params, which goes unchanged to
    // setLastOrderService and is readable afterwards via getLastOrderService.
    class ServiceTypeParams(val serviceType: String) : UseCase.Params
}
