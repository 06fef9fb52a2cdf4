/*
 * Wraps DataProvider.getShopStatus as a Single use case with no parameters, typed as
 * OrderingProcess. It hands the named subscribe and observe scheduler holders to SingleUseCase.
 */
package usecase2

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import app.ordering.OrderingProcess as OrderProcessModel
import data.source.DataProvider
import javax.inject.Inject
import javax.inject.Named

class FetchOrderUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: DataProvider) :
    SingleUseCase<OrderProcessModel, UseCase.NoParams>(
        subscriberOn,
        observerOn,
    { repository.getShopStatus() })
