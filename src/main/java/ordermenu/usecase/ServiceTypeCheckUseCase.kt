/*
 * A use case whose lambda, given to SingleUseCase, calls resetCart with the param's service type.
 * The subscriberOnIO and observerOn schedulers are passed unchanged to the base class.
 */
package ordermenu.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import service2.AddressService

/**
 * Emits the Boolean from repository.resetCart. Only serviceType is read from the params.
 */
class ServiceTypeCheckUseCase @Inject constructor(
        @Named("subscriberOnIO")
        subscriberOn: SchedulerHolder,
        @Named("observerOn")
        observerOn: SchedulerHolder,
        private val repository: AddressService)
    : SingleUseCase<Boolean, ServiceTypeCheckUseCase.ServiceTypeParam>(
        subscriberOn, observerOn, { repository.resetCart(serviceType = it.serviceType) }
) {
    // Implements UseCase.Params so SingleUseCase can accept it.
    class ServiceTypeParam(val serviceType: String): UseCase.Params
}
