/*
 * Exposes RxJava Flowable entry points for paging streams. Each one delegates to an internal
 * implementation that bridges through coroutine Flow.
 */
package app.paging

import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingData

public fun <T : Any> Flowable<PagingData<T>>.cacheIn(scope: CoroutineScope): Flowable<PagingData<T>> {
    return this.cacheInImpl(scope)
}

fun <Key : Any, Value : Any> Pager<Key, Value>.pagerFlow(): Flowable<PagingData<Value>> =
        this.pagerFlowImpl()
