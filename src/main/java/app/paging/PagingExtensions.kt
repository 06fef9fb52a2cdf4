package app.paging

import io.reactivex.Flowable
import ph.l0_2
import u0.m0_2
import u0.o0_2

/**
 * Public wrapper over cacheInImpl, which is internal and so unreachable outside the module.
 */
public fun <T : Any> Flowable<o0_2<T>>.cacheIn(scope: l0_2): Flowable<o0_2<T>> {
    return this.cacheInImpl(scope)
}

fun <Key : Any, Value : Any> m0_2<Key, Value>.pagerFlow(): Flowable<o0_2<Value>> =
        this.pagerFlowImpl()
