package app.landing.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.landing.PlaylistInfo
import app.rx.scheduler.SchedulerHolder
import talvirel.PlaylistInfoRequest
import javax.inject.Inject
import javax.inject.Named

class RequestPresenter @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<PlaylistInfo, RequestPresenter.RequestParams>(subscriberOn, observerOn, {
    /**
     * The whole PlaylistInfoRequest is passed to repository.getPlaylistInfo as is; the single result
     * is a PlaylistInfo.
     */
    repository.getPlaylistInfo(it.getRequest())
}) {

    // These params wrap a PlaylistInfoRequest object, not a plain string id.
    class RequestParams(private val request: PlaylistInfoRequest) : UseCase.Params {

        fun getRequest() = request

    }

}
