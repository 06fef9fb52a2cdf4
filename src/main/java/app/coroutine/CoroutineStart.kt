/*
 * Starts coroutines through their continuation interceptor and reports any exception thrown while
 * starting to a target continuation. Each of the three entry points takes a different input: an
 * already created continuation, a suspend lambda, or a suspend lambda with a receiver. All three
 * resume with `Unit` through `resumeCancellableWith`. On a throw, all three pass the failure to
 * `resumeWithFailure`, which both resumes the target and rethrows.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * The target sees the failure first; the throw then reaches the caller, and the `Nothing` return
 * type lets callers use it as a catch-block value.
 */
private fun resumeWithFailure(
    targetContinuation: Continuation<*>,
    cause: Throwable
): Nothing {
    targetContinuation.resumeWith(Result.failure(cause))
    throw cause
}

fun startCoroutineSafely(
    continuation: Continuation<Unit>,
    targetContinuation: Continuation<*>
) {
    try {
        // Resumes the given continuation through its interceptor, so it runs wherever that
        // interceptor sends it.
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(targetContinuation, e)
    }
}

fun <T> startCoroutineCatching(
    block: suspend () -> T,
    targetContinuation: Continuation<T>
) {
    try {
        // `targetContinuation` becomes the completion of the new coroutine, so the block's result
        // or exception is delivered to it.
        block.createCoroutineUnintercepted(targetContinuation).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(targetContinuation, e)
    }
}

fun <R: Any?, T> startCoroutineWithHandler(
    block: suspend R.() -> T,
    receiver: R,
    targetContinuation: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // Passes `onCancellation` through to `resumeCancellableWith`, so the handler is called
        // with the cancellation cause.
        block.createCoroutineUnintercepted(receiver, targetContinuation).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailure(targetContinuation, e)
    }
}
