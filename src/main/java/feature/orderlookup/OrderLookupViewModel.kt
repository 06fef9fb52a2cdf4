/*
 * Despite its name, runs as a SingleResultUseCase. Given an OrderIdParam, it fetches an
 * OrderDetail through ApiGateway.getStatus, and it hands the named scheduler holders to the base
 * class for subscribing and observing.
 */
package feature.orderlookup

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.mart.order.OrderDetail
import app.order.repository.ApiGateway
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderLookupViewModel @Inject constructor(
    @Named("featureSubscriberOnIO")
    subscriberOn: SchedulerHolder,
    @Named("featureObserverOn")
    observerOn: SchedulerHolder,
    private val repository: ApiGateway
) : SingleResultUseCase<OrderDetail, OrderLookupViewModel.OrderIdParam>(subscriberOn, observerOn, {
    /**
     * The lambda forwards only orderId, so the param carries nothing else to the gateway.
     */
    repository.getStatus(it.orderId)
}) {


    /**
     * Parameter for [SingleResultUseCase].
     */
    class OrderIdParam(
        /**
         * The order ID.
         */
        val orderId: String
    ) : UseCase.Params

}
