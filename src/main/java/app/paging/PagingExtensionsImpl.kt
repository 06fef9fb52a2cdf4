package app.paging

import kotlinx.coroutines.reactive.e_2
import pg.f_2
import ph.l0_2
import u0.d_2
import u0.m0_2
import u0.o0_2

internal fun <T : Any> f_2<o0_2<T>>.cacheInImpl(scope: l0_2): f_2<o0_2<T>> {
    // The receiver goes through e_2.a first; only then does d_2.a receive it together with scope.
    val cached = d_2.a(e_2.a(this), scope)
    return uh.b_2.b(cached)
}

internal fun <Key : Any, Value : Any> m0_2<Key, Value>.pagerFlowImpl(): f_2<o0_2<Value>> {
    val flow = kotlinx.coroutines.flow.f_2.f(this.a())
    return uh.b_2.b(flow)
}
