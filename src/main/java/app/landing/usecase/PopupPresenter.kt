package app.landing.usecase

import velsazo.AdvertisementPopupLink
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.home.data.PortfolioApi
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class PopupPresenter @Inject constructor(
    @Named(value = "featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named(value = "featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PortfolioApi
) : SingleResultUseCase<AdvertisementPopupLink, PopupPresenter.PopupIdParams>(subscriberOn, observerOn, {
    /**
     * The popup id is read from the params and passed to repository.getAdvertisementPopupLink; the single result
     * is an AdvertisementPopupLink.
     */
    repository.getAdvertisementPopupLink(it.getPopupId())
}) {

    class PopupIdParams(private val popupId: String) : UseCase.Params {

        fun getPopupId() = popupId

    }

}
