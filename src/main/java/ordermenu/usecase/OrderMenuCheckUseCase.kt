package ordermenu.usecase

import app.order4.ListOrderMenu
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import service2.AddressService

/**
 * Passes both the service type and the menu list to saveMenuList, and emits the repository's Boolean
 * result.
 */
class OrderMenuCheckUseCase @Inject constructor(
        @Named("subscriberOnIO")
        subscriberOn: SchedulerHolder,
        @Named("observerOn")
        observerOn: SchedulerHolder,
        private val repository: AddressService)
    : SingleUseCase<Boolean, OrderMenuCheckUseCase.OrderMenuCheckParam>(
        subscriberOn, observerOn, { repository.saveMenuList(serviceType = it.serviceType, listOrderMenu = it.listOrderMenu) }
) {
    // Both fields are required, since saveMenuList takes them together.
    class OrderMenuCheckParam(val serviceType: String,
                              val listOrderMenu: ListOrderMenu
    ): UseCase.Params
}
