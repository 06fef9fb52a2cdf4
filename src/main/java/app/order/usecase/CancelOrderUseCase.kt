/*
 * Wraps a single call, repository.sendOtp with the order id, as a SingleUseCase that emits a
 * MyOrderDetail. The injected subscriberOnIO and observerOn schedulers are handed to the base
 * class.
 */
package app.order.usecase

import network.api.OtpService
import app.order.merchant.MyOrderDetail
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class CancelOrderUseCase @Inject constructor(@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
                                             @Named("observerOn") observerOn: SchedulerHolder,
                                             private val repository: OtpService)
    : SingleUseCase<MyOrderDetail, CancelOrderUseCase.CancelParams>(subscriberOn, observerOn,
    { params -> repository.sendOtp(params.orderId) }) {

    // Carries only the order id that the lambda above forwards.
    class CancelParams(val orderId: String) : UseCase.Params
}
