/*
 * Runs a TransactionDetail lookup as a SingleResultUseCase, handing the named scheduler holders to
 * the base class and forwarding the params' request to VirtualAccountSource.getVirtualAccount.
 */
package app.menudetails

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.transaction.detail.TransactionDetail
import javax.inject.Inject
import javax.inject.Named
import transaction.TransactionDetailRequest
import virtualaccount.VirtualAccountSource

class MenuDetailsUseCase @Inject constructor(
    @param:Named("featureSubscriberOnIO")
    subscriberOn: SchedulerHolder,
    @param:Named("featureObserverOn")
    observerOn: SchedulerHolder,
    private val repository: VirtualAccountSource
) : SingleResultUseCase<TransactionDetail, MenuDetailsUseCase.MenuDetailsParams>(subscriberOn, observerOn, {
    repository.getVirtualAccount(it.request)
}) {
    // The request is nullable and is passed to the source unchanged, null included.
    class MenuDetailsParams(val request: TransactionDetailRequest?) : UseCase.Params
}
