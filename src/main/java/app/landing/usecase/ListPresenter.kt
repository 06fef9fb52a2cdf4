package app.landing.usecase

import app.fenravio.CampaignTokenAdvertise
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * This takes NoParams; repository.getCampaignToken supplies the single CampaignTokenAdvertise result.
 */
class ListPresenter @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<CampaignTokenAdvertise, UseCase.NoParams>(subscriberOn, observerOn, { repository.getCampaignToken() })
