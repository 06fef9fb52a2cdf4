/*
 * Applies a basket promotion. HistoryParams carries a BasketPromotionRequest, which HistoryFetcher
 * passes to the repository's applyBasketPromotion, giving a Single of BasketPromotion. The fetcher
 * is built from the same repository in the constructor call, and the two named scheduler holders
 * go unchanged to SingleResultUseCase.
 */
package app.tracking2

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.promotion2.BasketPromotion
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Single
import promotion4.PromotionRepository
import promotion5.BasketPromotionRequest

class RequestHistoryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PromotionRepository
) : SingleResultUseCase<BasketPromotion, RequestHistoryUseCase.HistoryParams>(
    subscriberOn, observerOn, HistoryFetcher(repository)
) {
    class HistoryParams(val request: BasketPromotionRequest) : UseCase.Params

    private class HistoryFetcher(
        private val repository: PromotionRepository
    ) : (HistoryParams) -> Single<BasketPromotion> {
        override fun invoke(param: HistoryParams): Single<BasketPromotion> {
            return repository.applyBasketPromotion(param.request)
        }
    }
}
