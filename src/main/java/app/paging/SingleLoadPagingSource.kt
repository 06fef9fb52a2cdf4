package app.paging

import pg.p_2
import u0.s0_2

abstract class SingleLoadPagingSource<Key : Any, Value : Any>: s0_2<Key, Value>(){
    /**
     * Final, so subclasses supply only createLoadSingle and cannot replace this override.
     */
    public final override suspend fun e(params: s0_2.a_2<Key>): s0_2.b_2<Key, Value> =
        uh.a_2.a(createLoadSingle(params))

    abstract fun createLoadSingle(params: s0_2.a_2<Key>): p_2<s0_2.b_2<Key, Value>>
}
