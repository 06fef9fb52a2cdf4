/*
 * Validates a promotion code. StatusParams carries a PromotionCodeValidationRequest, which
 * StatusFetcher passes to the repository's validatePromotionCode, giving a Single of
 * PromotionCodeValidation. The fetcher is built from the same repository in the constructor call,
 * and the featureSubscriberOnIO and featureObserverOn holders go unchanged to SingleResultUseCase.
 */
package app.tracking2

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.promotion2.PromotionCodeValidation
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Single
import promotion4.PromotionRepository
import promotion5.PromotionCodeValidationRequest

class RequestStatusUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PromotionRepository
) : SingleResultUseCase<PromotionCodeValidation, RequestStatusUseCase.StatusParams>(
    subscriberOn, observerOn, StatusFetcher(repository)
) {
    class StatusParams(val request: PromotionCodeValidationRequest) : UseCase.Params

    private class StatusFetcher(
        private val repository: PromotionRepository
    ) : (StatusParams) -> Single<PromotionCodeValidation> {
        override fun invoke(param: StatusParams): Single<PromotionCodeValidation> {
            return repository.validatePromotionCode(param.request)
        }
    }
}
