/*
 * Fetches a call record for a MerchantListRequest, typed as MerchantListDetail, through
 * SingleResultUseCase on schedulers injected by name. The lambda passed to the base class takes
 * the request out of SummaryRequestParams and passes it to the repository.
 */
package app.feature

import api.CallApi
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.request.MerchantListRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named
import merchant.list.MerchantListDetail

class ProductSummaryUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    repository: CallApi

) : SingleResultUseCase<MerchantListDetail, ProductSummaryUseCase.SummaryRequestParams>(
    subscriberOn,
    observerOn,
    { requestParams -> repository.fetchCallRecord(requestParams.request) }) {

    private val repository = repository

    class SummaryRequestParams(val request: MerchantListRequest) : UseCase.Params
}
