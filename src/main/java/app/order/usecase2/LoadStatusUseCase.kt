/*
 * Exposes repository.getSearchState as a parameterless Single use case that yields a SearchState;
 * the injected scheduler holders are passed to the base class unchanged.
 */
package app.order.usecase2

import app.geocode.SearchState
import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class LoadStatusUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : SingleUseCase<SearchState, UseCase.NoParams>(subscriberOn, observerOn, { repository.getSearchState() })
