/*
 * Wraps SearchApi.deleteHistory in a CompletableUseCase whose builder passes
 * CachedDataParams.cacheKey to it, using the subscriberOnIO and observerOn scheduler holders.
 */
package app.merchant.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import search.api.SearchApi

class CachedDataUseCase @Inject constructor(
@Named("subscriberOnIO") subscriberOn: SchedulerHolder,
@Named("observerOn") observerOn: SchedulerHolder,
private val repository: SearchApi): CompletableUseCase<CachedDataUseCase.CachedDataParams>(
    subscriberOn,
    observerOn,
    builder = {
        repository.deleteHistory(it.cacheKey)
    }
) {
    class CachedDataParams: UseCase.Params {
       /**
        * Only the one-argument constructor sets this, since the setter is private. After the
        * no-argument constructor, reading it throws UninitializedPropertyAccessException.
        */
       lateinit var cacheKey: String
           private set

       constructor()

       constructor(cacheKey: String) {
           this.cacheKey = cacheKey
       }
    }
}
