/*
 * Bridges paging streams between RxJava Flowable and coroutine Flow so that Flow-only paging
 * operators can be applied, and returns the result as a Flowable.
 */
package app.paging

import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlowable
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingData

internal fun <T : Any> Flowable<PagingData<T>>.cacheInImpl(scope: CoroutineScope): Flowable<PagingData<T>> {
    // cachedIn shares the paging stream within scope, and the cache ends when scope is cancelled.
    val cached = this.asFlow().cachedIn(scope)
    return cached.asFlowable()
}

internal fun <Key : Any, Value : Any> Pager<Key, Value>.pagerFlowImpl(): Flowable<PagingData<Value>> {
    val flow = this.flow.conflate()
    return flow.asFlowable()
}
