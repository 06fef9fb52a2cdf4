package app.landing.usecase

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.ixdetra.BannerLink
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class BannerPresenter @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<BannerLink, BannerPresenter.BannerParams>(subscriberOn, observerOn, {
    /**
     * The banner id is passed by name as bannerId to repository.getBannerLink; the single result is a
     * BannerLink.
     */
    repository.getBannerLink(bannerId = it.getBannerId())
}) {

    class BannerParams(private val bannerId: String) : UseCase.Params {

        fun getBannerId() = bannerId

    }

}
