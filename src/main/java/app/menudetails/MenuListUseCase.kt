/*
 * Produces a TransactionHistory result as a SingleResultUseCase, with the named scheduler holders
 * going to the base class and the params' request forwarded to
 * VirtualAccountSource.createVirtualAccount.
 */
package app.menudetails

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.transaction.TransactionHistory
import javax.inject.Inject
import javax.inject.Named
import transaction.TransactionHistoryRequest
import virtualaccount.VirtualAccountSource

class MenuListUseCase @Inject constructor(
    @param:Named("featureSubscriberOnIO")
    subscriberOn: SchedulerHolder,
    @param:Named("featureObserverOn")
    observerOn: SchedulerHolder,
    private val repository: VirtualAccountSource
) : SingleResultUseCase<TransactionHistory, MenuListUseCase.MenuListParams>(subscriberOn, observerOn, {
    repository.createVirtualAccount(it.request)
}) {
    // A null request reaches createVirtualAccount as null; no check happens here.
    class MenuListParams(val request: TransactionHistoryRequest?) : UseCase.Params
}
