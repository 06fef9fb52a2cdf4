/*
 * Runs the repository's getRatingState with no parameters and yields a
 * FirebaseCustomTokenAuthentication. It uses the same IO and observer scheduler pair as the other
 * use cases here.
 */
package app.service

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rating.FirebaseCustomTokenAuthentication
import app.rating.repository.RatingTippingRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class GetServiceListUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: RatingTippingRepository
):SingleResultUseCase<FirebaseCustomTokenAuthentication, UseCase.NoParams>(
    subscriberOn, observerOn, {
        /**
         * The NoParams argument is ignored and the repository call takes no input.
         */
        repository.getRatingState()
    })
