package ordermenu.usecase

import app.order4.ListOrderMenu
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import service2.AddressService

/**
 * Emits the ListOrderMenu from repository.getMenuList, keyed only by the service type in
 * the params.
 */
class ServiceTypeDetailUseCase @Inject constructor(
        @Named("subscriberOnIO")
        subscriberOn: SchedulerHolder,
        @Named("observerOn")
        observerOn: SchedulerHolder,
        private val repository: AddressService
) : SingleUseCase<ListOrderMenu, ServiceTypeDetailUseCase.ServiceTypeDetailParam>(
        subscriberOn, observerOn, { repository.getMenuList(it.serviceType) }
) {
    // Holds the service type passed to getMenuList.
    class ServiceTypeDetailParam(val serviceType: String) : UseCase.Params
}
