/*
 * Wraps SearchApi.addHistory in a CompletableUseCase. The builder lambda receives CacheKeyParams
 * and passes its cacheKey to addHistory. The subscriberOnIO and observerOn scheduler holders go to
 * the base class.
 */
package app.merchant.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import search.api.SearchApi

class CacheKeyUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: SearchApi
    ) : CompletableUseCase<CacheKeyUseCase.CacheKeyParams>(
    subscriberOn,
    observerOn,
    builder = {
        repository.addHistory(it.cacheKey)
    }
) {
    class CacheKeyParams(val cacheKey: String): UseCase.Params
}
