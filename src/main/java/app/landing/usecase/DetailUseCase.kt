/*
 * SingleResultUseCase gets both injected SchedulerHolders and runs the lambda for each call.
 * PlaylistSectionParams carries only the request that the lambda hands on.
 */
package app.landing.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import app.landing.MainLandingPlaylistSection
import talvirel.LandingPlaylistSectionRequest

/** A home playlist section: the request goes to repository.getPlaylistSection. */
class DetailUseCase @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<MainLandingPlaylistSection, DetailUseCase.PlaylistSectionParams>(subscriberOn, observerOn, {
    /**
     * The params' request reaches the repository unchanged, and the MainLandingPlaylistSection
     * Single the repository returns is the use case's result.
     */
    repository.getPlaylistSection(it.request)
}) {
    class PlaylistSectionParams(val request: LandingPlaylistSectionRequest) : UseCase.Params
}
