/*
 * Use case that fetches terms and conditions as a Single and passes the two named schedulers on to
 * SingleUseCase.
 */
package app.usecase2

import app.scheduler.SchedulerHolder
import app.terms.api.TermAndConditionApi
import app.terms3.TermAndCondition
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class ReactiveUseCase @Inject constructor(
        @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
        @Named("observerOn") observerOn: SchedulerHolder,
        private val repository: TermAndConditionApi) :
        SingleUseCase<TermAndCondition, ReactiveUseCase.Params>(subscriberOn, observerOn, {
            /**
             * Runs with Params as receiver; its key, which may be null, becomes the requested
             * version.
             */
            it.run { repository.fetchTermAndCondition(version = this.key) }
        }) {
    class Params(val key: String?) : UseCase.Params
}
