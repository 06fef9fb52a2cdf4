/*
 * Completable use case that, when run with Params, sends the wrapped SaveAddressRequest to
 * MartApi.updateAddress. The named IO and observer scheduler holders are handed to
 * CompletableUseCase.
 */
package app.order.usecase2

import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import request2.SaveAddressRequest

class FetchOrderUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : CompletableUseCase<FetchOrderUseCase.Params>(subscriberOn, observerOn, {
    repository.updateAddress(it.request)
}) {
    // Carries the single request that the lambda above reads as it.request.
    class Params(
        val request: SaveAddressRequest
    ) : UseCase.Params
}
