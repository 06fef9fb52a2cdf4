// Stand-in for androidx.paging:paging-rxjava2's PagingRx (the code imports it under the minified name
// v0.a_2), which no registry here serves: the same two calls, built on the served paging-common and
// kotlinx-coroutines-rx2.
package v0

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlowable

object a_2 {
    /** PagingRx.getFlowable: the pager's stream of PagingData as a Flowable. */
    fun <K : Any, V : Any> b(pager: Pager<K, V>): Flowable<PagingData<V>> = pager.flow.asFlowable()

    /** PagingRx.cachedIn: keeps the loaded pages for as long as the scope lives. */
    fun <T : Any> a(flowable: Flowable<PagingData<T>>, scope: CoroutineScope): Flowable<PagingData<T>> =
        flowable.asFlow().cachedIn(scope).asFlowable()
}
