/*
 * Single-result use case yielding a TaxInvoiceModel. The lambda handed to SingleResultUseCase
 * picks a repository call from each request, and the named scheduler holders control subscription
 * and observation.
 */
package app.feature3

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order.repository.ApiGateway
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import taxinvoice.TaxInvoiceModel

class OrderStatusPresenter @Inject constructor(
        @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("featureObserverOn") observerOn: SchedulerHolder,
        private val repository: ApiGateway
) : SingleResultUseCase<TaxInvoiceModel, OrderStatusPresenter.OrderStatusRequest>(subscriberOn, observerOn,
        {
            /**
             * When isPrimary is true, exchangeCurrency is called, and otherwise transferFunds is
             * called; both receive the same orderId and timeStamp.
             */
            if (it.isPrimary) {
                repository.exchangeCurrency(it.orderId,it.timeStamp)
            } else {
               repository.transferFunds(it.orderId,it.timeStamp)
            }
        }) {
    class OrderStatusRequest(val orderId: String,val timeStamp: String,val isPrimary: Boolean) : UseCase.Params
}
