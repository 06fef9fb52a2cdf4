/*
 * Use case that sends an order-cancel request through ContactRepository and returns the response
 * as a Single. It hands the named I/O and main-thread scheduler holders to SingleUseCase.
 */
package feature.request2

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import domain.repository.ContactRepository
import javax.inject.Inject
import javax.inject.Named
import order.OrderCancelRequest
import response.OrderCancelResponse

class RequestUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ContactRepository
) : SingleUseCase<OrderCancelResponse, RequestUseCase.RequestParams>(
    subscriberOn, observerOn, { repository.fetch(it.request) }
) {

    class RequestParams(val request: OrderCancelRequest) : UseCase.Params
}
