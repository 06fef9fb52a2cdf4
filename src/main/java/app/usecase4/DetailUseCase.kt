/*
 * Wraps ShopRepository.fetchSection as a CompletableUseCase, so callers see only completion or an
 * error, never a value. The scheduler holders go to the base class unchanged.
 */
package app.usecase4

import app.scheduler.SchedulerHolder
import app.rentetro.remote.ShopRepository
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class DetailUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: ShopRepository
) : CompletableUseCase<DetailUseCase.DetailParams>(subscriberOn, observerOn, {
    /**
     * Uses the URL from DetailParams exactly as given.
     */
    repository.fetchSection(it.url)
}) {

    class DetailParams(val url: String) : UseCase.Params
}
