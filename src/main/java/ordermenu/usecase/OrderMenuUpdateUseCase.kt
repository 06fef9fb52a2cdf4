package ordermenu.usecase

import app.order4.ListOrderMenu
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import service2.AddressService

/**
 * Passes both params to saveCart and emits the ListOrderMenu the repository returns, not the
 * list passed in.
 */
class OrderMenuUpdateUseCase @Inject constructor(
        @Named("subscriberOnIO")
        subscriberOn: SchedulerHolder,
        @Named("observerOn")
        observerOn: SchedulerHolder,
        private val repository: AddressService
) : SingleUseCase<ListOrderMenu, OrderMenuUpdateUseCase.OrderMenuUpdateParam>(
        subscriberOn, observerOn, { repository.saveCart(serviceType = it.serviceType, listOrderMenu = it.listOrderMenu) }
) {
    // Both fields are required, since saveCart takes them together.
    class OrderMenuUpdateParam(val serviceType: String,
                              val listOrderMenu: ListOrderMenu
    ): UseCase.Params
}
