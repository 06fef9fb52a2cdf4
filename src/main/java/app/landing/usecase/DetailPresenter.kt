package app.landing.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.landing.MainLanding
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * This takes NoParams; repository.getMainLanding supplies the single MainLanding result.
 */
class DetailPresenter @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<MainLanding, UseCase.NoParams>(
    subscriberOn, observerOn, { repository.getMainLanding() }
)
