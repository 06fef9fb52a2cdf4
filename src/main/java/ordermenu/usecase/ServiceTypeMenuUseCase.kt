package ordermenu.usecase

import app.order4.ListOrderMenu
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import service2.AddressService

/**
 * Emits the ListOrderMenu from repository.getCart, looked up by the param's service type only.
 */
class ServiceTypeMenuUseCase @Inject constructor(
        @Named("subscriberOnIO")
        subscriberOn: SchedulerHolder,
        @Named("observerOn")
        observerOn: SchedulerHolder,
        private val repository: AddressService
) : SingleUseCase<ListOrderMenu, ServiceTypeMenuUseCase.ServiceTypeMenuParam>(
        subscriberOn, observerOn, { repository.getCart(serviceType = it.serviceType) }
) {

    // Holds the service type passed to getCart.
    class ServiceTypeMenuParam(val serviceType: String) : UseCase.Params
}
