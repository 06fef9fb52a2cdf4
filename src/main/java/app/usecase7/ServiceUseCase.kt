/*
 * Adapts OrderRequestFactory.createRequestById into a CompletableUseCase by giving the base class
 * the IO subscribe scheduler, the observe scheduler and a lambda that forwards both ServiceRequest
 * fields.
 */
package app.usecase7

import app.order.request3.OrderRequestFactory
import app.scheduler.SchedulerHolder
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class ServiceUseCase @Inject constructor(
    @param:Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @param:Named("observerOn") observerOn: SchedulerHolder,
    private val repository: OrderRequestFactory
) :
    CompletableUseCase<ServiceUseCase.ServiceRequest>(
        subscriberOn,
        observerOn,
        { param: ServiceRequest -> repository.createRequestById(param.serviceId, param.service) }
    ) {

    // Params for each run, with serviceId and service passed to createRequestById in that order.
    class ServiceRequest(
        val serviceId: Long,
        val service: String,
    ) : UseCase.Params
}
