/*
 * Wraps repository.getAdvertisementPopup as a single-result use case on the named IO subscriber
 * and observer schedulers. FunctionParams carries the one string that the lambda reads through
 * getFunction.
 */
package app.landing.usecase

import advertise.AdvertisementPopup
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FunctionPresenter @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<AdvertisementPopup, FunctionPresenter.FunctionParams>(subscriberOn, observerOn, {
    /**
     * The function string is passed unchanged to repository.getAdvertisementPopup; the single result is an
     * AdvertisementPopup.
     */
    repository.getAdvertisementPopup(it.getFunction())
}) {

    // The string goes to the repository with no check, so an empty value is passed on as it is.
    class FunctionParams(private val function: String) : UseCase.Params {

        fun getFunction() = function

    }

}
