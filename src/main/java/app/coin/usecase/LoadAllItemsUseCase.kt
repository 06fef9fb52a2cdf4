/*
 * Builds a parameterless use case whose lambda calls getTransactionHistory on the CoinRepository
 * interface and yields a CoinBalance. It uses the same named scheduler holders as the other coin
 * use cases.
 */
package app.coin.usecase

import app.amount.domain.CoinBalance
import app.coin2.CoinRepository
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class LoadAllItemsUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CoinRepository
) : SingleResultUseCase<CoinBalance, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    { repository.getTransactionHistory() }
)
