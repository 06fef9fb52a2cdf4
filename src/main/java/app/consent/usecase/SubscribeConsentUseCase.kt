/*
 * Wraps RatingConfigSource.getRatingConfig as a parameterless SingleUseCase, handing the base
 * class the injected IO subscribe-on and observe-on scheduler holders; the lambda calls the source
 * each time the base invokes it.
 */
package app.consent.usecase

import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named
import rating.source.RatingConfigSource
import rating4.RatingConfig

class SubscribeConsentUseCase @Inject constructor(
    @Named("subscriberOnIO")
    subscriberOn: SchedulerHolder,
    @Named("observerOn")
    observerOn: SchedulerHolder,
    private val repository: RatingConfigSource
) : SingleUseCase<RatingConfig, UseCase.NoParams>(subscriberOn, observerOn,
    { repository.getRatingConfig() }
)
