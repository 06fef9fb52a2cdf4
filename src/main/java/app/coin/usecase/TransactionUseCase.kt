/*
 * Looks up one Transaction by its String id through getTransactionDetail on CoinRepositoryImpl.
 * That call is wired as the lambda of SingleResultUseCase, alongside the subscriber and observer
 * scheduler holders.
 */
package app.coin.usecase

import app.coin2.CoinRepositoryImpl
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.transaction.data.Transaction
import javax.inject.Inject
import javax.inject.Named

class TransactionUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CoinRepositoryImpl
) : SingleResultUseCase<Transaction, TransactionUseCase.TransactionParams>(
    subscriberOn,
    observerOn,
    { param -> repository.getTransactionDetail(param.transactionId) }
) {

    // The id here is a String, unlike the Int in ItemByIdParams.
    class TransactionParams(val transactionId: String) : UseCase.Params
}
