/*
 * Wraps DataProvider.getItemDetails as a Single use case that yields OrderCalculate. It hands the
 * named subscribe and observe scheduler holders to SingleUseCase.
 */
package usecase2

import app.discount.SpecialDiscountCalculateRequest
import app.order.model2.OrderCalculate
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import data.source.DataProvider
import javax.inject.Inject
import javax.inject.Named

class FetchMenuUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: DataProvider) :
    SingleUseCase<OrderCalculate, FetchMenuUseCase.Request2>(
        subscriberOn,
        observerOn,
        { req -> repository.getItemDetails(req.data) }) {

    // Carries the discount request that the lambda above passes unchanged to getItemDetails.
    class Request2(val data: SpecialDiscountCalculateRequest) : UseCase.Params
}
