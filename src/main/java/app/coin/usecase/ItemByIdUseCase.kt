/*
 * Turns an Int item id into a TransactionHistory lookup. It hands SingleResultUseCase two named
 * scheduler holders and a lambda that calls getCoinDetail on the concrete CoinRepositoryImpl.
 */
package app.coin.usecase

import app.coin2.CoinRepositoryImpl
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.transaction.data.TransactionHistory
import javax.inject.Inject
import javax.inject.Named

class ItemByIdUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CoinRepositoryImpl
) : SingleResultUseCase<TransactionHistory, ItemByIdUseCase.ItemByIdParams>(
    subscriberOn,
    observerOn,
    { param -> repository.getCoinDetail(param.itemId) }
) {

    // Carries the Int id that the lambda reads.
    class ItemByIdParams(val itemId: Int) : UseCase.Params
}
