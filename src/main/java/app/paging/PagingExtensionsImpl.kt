package app.paging

import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlowable
import io.reactivex.Flowable
import ph.l0_2
import androidx.paging.cachedIn
import u0.m0_2
import u0.o0_2

internal fun <T : Any> Flowable<o0_2<T>>.cacheInImpl(scope: l0_2): Flowable<o0_2<T>> {
    // The receiver goes through e_2.a first; only then does d_2.a receive it together with scope.
    val cached = this.asFlow().cachedIn(scope)
    return cached.asFlowable()
}

internal fun <Key : Any, Value : Any> m0_2<Key, Value>.pagerFlowImpl(): Flowable<o0_2<Value>> {
    val flow = this.flow.conflate()
    return flow.asFlowable()
}
