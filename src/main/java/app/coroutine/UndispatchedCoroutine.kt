/*
 * Runs suspend blocks on the calling thread without going through a dispatcher, until their first
 * suspension. `startUndispatched` reports the result to a plain continuation.
 * `startOneShotConsumerCoroutine` completes a `ScopeCoroutine` and returns its final state to the
 * caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

fun <R: Any?, T> startUndispatched(
    block: suspend R.() -> T,
    receiver: R,
    targetContinuation: Continuation<T>
) {
    // Wraps the target for debug probes; every resume below goes through this wrapper.
    val continuation = probeCoroutineCreated(targetContinuation)
    val result = try {
        val context = targetContinuation.context
        // Installs the context's thread-local elements for the synchronous part of the block only.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, continuation)
        } finally {
            // In `finally`, so thread-local state is restored even when the block throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception from the synchronous part is delivered as a failure rather than propagated
        // to the caller.
        continuation.resumeWith(Result.failure(e))
        return
    }
    // On suspension, the block resumes the continuation itself later, so nothing is done here.
    if (result !== COROUTINE_SUSPENDED) {
        continuation.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs [block] without dispatching and completes this scope coroutine with its result.
 * Returns [COROUTINE_SUSPENDED] when the block suspends or the coroutine waits for children,
 * and throws the cause when it completes exceptionally.
 */
internal fun <R, T> ScopeCoroutine<T>.startOneShotConsumerCoroutine(
    coroutine: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(coroutine, this)
    } catch (e: Throwable) {
        // The exception is wrapped so that `makeCompletingOnce` treats it like any other
        // completion state.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // The block is done but children are still running, so the caller suspends until they finish.
    if (state === COMPLETING_WAITING_CHILDREN)
        return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    return state.unboxState()
}
