package app.paging

import pg.p_2
import androidx.paging.PagingSource as s0_2
import kotlinx.coroutines.rx2.await

abstract class SingleLoadPagingSource<Key : Any, Value : Any>: s0_2<Key, Value>(){
    /**
     * Final, so subclasses supply only createLoadSingle and cannot replace this override.
     */
    public final override suspend fun load(params: s0_2.LoadParams<Key>): s0_2.LoadResult<Key, Value> =
        createLoadSingle(params).await()

    abstract fun createLoadSingle(params: s0_2.LoadParams<Key>): p_2<s0_2.LoadResult<Key, Value>>
}
