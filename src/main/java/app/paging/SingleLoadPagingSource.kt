/*
 * Lets an RxJava Single supply each paging load. load suspends until the Single returned by
 * createLoadSingle emits its result, and it throws that Single's error.
 */
package app.paging

import io.reactivex.Single
import androidx.paging.PagingSource as s0_2
import kotlinx.coroutines.rx2.await

abstract class SingleLoadPagingSource<Key : Any, Value : Any>: s0_2<Key, Value>(){
    public final override suspend fun load(params: s0_2.LoadParams<Key>): s0_2.LoadResult<Key, Value> =
        createLoadSingle(params).await()

    abstract fun createLoadSingle(params: s0_2.LoadParams<Key>): Single<s0_2.LoadResult<Key, Value>>
}
