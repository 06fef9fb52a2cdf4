/*
 * Exposes SearchApi.getSeeAll as a parameterless SingleUseCase emitting SearchHistory. The base
 * class gets the builder plus the subscriberOnIO and observerOn scheduler holders that decide
 * where it runs.
 */
package app.merchant.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import landing2.SearchHistory
import search.api.SearchApi

class StatusUseCase @Inject constructor(
@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
@Named("observerOn") observerOn: SchedulerHolder,
private val repository: SearchApi): SingleUseCase<SearchHistory, UseCase.NoParams>(
    subscriberOn,
    observerOn,
    builder = {repository.getSeeAll()}
)
