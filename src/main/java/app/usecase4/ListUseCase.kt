/*
 * Wraps ShopRepository.fetchShopList as a SingleUseCase that emits a ProfileModel. It takes
 * UseCase.NoParams, so the lambda ignores its argument and every run makes the same repository
 * call.
 */
package app.usecase4

import app.scheduler.SchedulerHolder
import app.rentetro.remote.ShopRepository
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import shops.ProfileModel

class ListUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: ShopRepository
) : SingleUseCase<ProfileModel, UseCase.NoParams>(subscriberOn, observerOn, {
    repository.fetchShopList()
})
