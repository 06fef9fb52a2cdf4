/*
 * Inquires promotion codes. ListParams carries a PromotionCodeInquiryRequest, which ListFetcher
 * passes to the repository's getPromotionCodes, giving a Single of PromotionCodeTransaction. The
 * fetcher is built from the same repository in the constructor call, and the featureSubscriberOnIO
 * and featureObserverOn holders go unchanged to SingleResultUseCase.
 */
package app.tracking2

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.promotion2.PromotionCodeTransaction
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Single
import promotion4.PromotionRepository
import promotion5.PromotionCodeInquiryRequest

class RequestListUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PromotionRepository
) : SingleResultUseCase<PromotionCodeTransaction, RequestListUseCase.ListParams>(
    subscriberOn, observerOn, ListFetcher(repository)
) {
    class ListParams(val request: PromotionCodeInquiryRequest) : UseCase.Params

    private class ListFetcher(
        private val repository: PromotionRepository
    ) : (ListParams) -> Single<PromotionCodeTransaction> {
        override fun invoke(param: ListParams): Single<PromotionCodeTransaction> {
            return repository.getPromotionCodes(param.request)
        }
    }
}
