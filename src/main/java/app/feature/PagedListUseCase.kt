/*
 * Turns a ProductListRequest into paged Product data. The lambda reads the schedulers from both
 * holders and builds a ChatPagingSource factory. It wraps that factory in a Pager sized by the
 * request's limit, then passes the pager through v0.a_2.b and v0.a_2.a along with the caller's
 * scope.
 */
package app.feature

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.CallApi
import app.core.usecase.TransformSingleUseCase
import app.core.usecase.UseCase
import app.merchant.model.Product
import app.request.ProductListRequest
import app.rx.scheduler.SchedulerHolder
import app.chat.paging.ChatPagingSource
import app.util3.orZeroInt
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

class PagedListUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: CallApi
) : TransformSingleUseCase<PagingData<Product>, PagedListUseCase.PagedParams>(
    subscriberOn, observerOn,
    { params ->
        val subscriberSSchedule = subscriberOn.scheduler
        /**
         * Both schedulers are read once per invocation, so every paging source this pager creates
         * shares the same pair.
         */
        val observerSchedule = observerOn.scheduler
        /**
         * A new paging source is built each time the pager asks for one and receives the request
         * along with both feature schedulers.
         */
        val listing = { ChatPagingSource(repository, params.request, subscriberSSchedule, observerSchedule) }
        /**
         * Page size and initial load both come from the request's limit, so the first load fetches
         * one page rather than Paging's default of three. A prefetch distance of 5 loads the next
         * page when the list is within five items of the edge, and the null initial key leaves the
         * starting key to the source.
         */
        v0.a_2.a(v0.a_2.b(Pager(
            PagingConfig(
                pageSize = params.request.limit.orZeroInt(),
                initialLoadSize = params.request.limit.orZeroInt(),
                prefetchDistance = 5,
                enablePlaceholders = true
            ),
            null,
            listing
        )), params.viewModelScope)
    }
) {
    companion object {
    }

    // The request sizes the pages and feeds each source. The scope goes, along with the pager, to
    // the final call of the transform.
    class PagedParams(val request: ProductListRequest, val viewModelScope: CoroutineScope) : UseCase.Params
}
