package app.landing.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.pocket.balance.PocketBalance
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * This takes NoParams; repository.getPocketBalance supplies the single PocketBalance result.
 */
class ConfigPresenter @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<PocketBalance, UseCase.NoParams>(subscriberOn, observerOn, { repository.getPocketBalance() })
