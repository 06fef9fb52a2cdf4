/*
 * Wraps repository.verifyOtp as a SingleUseCase that emits a ListMyOrder. The OrderRequest comes
 * from FetchParams, and the two named schedulers are handed to the base class.
 */
package app.order.usecase

import network.api.OtpService
import app.order.merchant.ListMyOrder
import app.order.request4.OrderRequest
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class FetchOrderUseCase @Inject constructor(@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
                                            @Named("observerOn") observerOn: SchedulerHolder,
                                            private val repository: OtpService)
    :SingleUseCase<ListMyOrder, FetchOrderUseCase.FetchParams>(subscriberOn, observerOn,
    { params -> repository.verifyOtp(params.item) }) {

    // Built without arguments, so item has to be assigned after construction.
    class FetchParams : UseCase.Params {
        /**
         * Reading item before it is assigned throws UninitializedPropertyAccessException, so set
         * it before the use case runs.
         */
        lateinit var item: OrderRequest
    }
}
