/*
 * Searches promotion codes. DetailParams wraps a PromotionCodeSearchRequest, and DetailFetcher,
 * built from the injected repository in the constructor call, forwards it to searchPromotionCode.
 * The result is a Single of PromotionCode. The featureSubscriberOnIO and featureObserverOn
 * scheduler holders are handed unchanged to SingleResultUseCase.
 */
package app.tracking2

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.promotion2.PromotionCode
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Single
import promotion4.PromotionRepository
import promotion5.PromotionCodeSearchRequest

class RequestDetailUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PromotionRepository
) : SingleResultUseCase<PromotionCode, RequestDetailUseCase.DetailParams>(
    subscriberOn, observerOn, DetailFetcher(repository)
) {
    class DetailParams(val request: PromotionCodeSearchRequest) : UseCase.Params

    private class DetailFetcher(
        private val repository: PromotionRepository
    ) : (DetailParams) -> Single<PromotionCode> {
        override fun invoke(param: DetailParams): Single<PromotionCode> {
            return repository.searchPromotionCode(param.request)
        }
    }
}
