/*
 * Wraps the parameterless CallApi.fetchCallHistory call as a SingleResultUseCase yielding
 * MartOrderProcess, handing the named scheduler holders to the base class.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.order9.MartOrderProcess
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * It takes UseCase.NoParams, so the lambda ignores its argument and every run makes the same call.
 */
class FetchHistoryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : SingleResultUseCase<MartOrderProcess, UseCase.NoParams>(
    subscriberOn, observerOn,
    { repository.fetchCallHistory() }
)
