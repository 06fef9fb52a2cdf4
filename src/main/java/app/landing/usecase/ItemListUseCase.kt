package app.landing.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import terms.TermAndConditionDisplay

/** The terms and conditions the customer has to accept, from repository.getTermsAndConditions. */
class ItemListUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<List<TermAndConditionDisplay>, UseCase.NoParams>(subscriberOn, observerOn, { repository.getTermsAndConditions() })
