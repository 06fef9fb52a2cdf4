/*
 * SingleResultUseCase gets both injected SchedulerHolders and runs the lambda for each call.
 * ShowPopupAdvertiseParams carries only the request that the lambda passes on.
 */
package app.landing.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import popup.advertise.ShowPopupAdvertise
import talvirel.ShowPopupAdvertiseRequest

/** Reports a shown advertisement popup: the request goes to repository.updateMarketingPopup. */
class SummaryUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<ShowPopupAdvertise, SummaryUseCase.ShowPopupAdvertiseParams>(subscriberOn, observerOn, {
    /**
     * The request goes to the repository unchanged, and the ShowPopupAdvertise Single it returns
     * becomes the use case's result.
     */
    repository.updateMarketingPopup(it.request)
}) {
    class ShowPopupAdvertiseParams(val request: ShowPopupAdvertiseRequest) : UseCase.Params
}
