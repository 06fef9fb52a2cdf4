/*
 * Bridges a single-value publisher to a suspending call. Success resumes with the value, an error
 * rethrows it, and cancellation disposes the subscription.
 */
package app.reactive

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Disposable
import rxcore.ReactivePublisher
import rxcore.SubscriberCallback

// Suspends until the source delivers its single value or fails.
suspend fun <T> ReactivePublisher<T>.await(): T = suspendCancellableCoroutine { cont ->

    subscribe(object : SubscriberCallback<T> {

        override fun onSuccess(value: T) {
            cont.resume(value)
        }

        override fun onError(error: Throwable) {
            cont.resumeWithException(error)
        }

        override fun onSubscribe(d: Disposable) {
            // Links the subscription to the continuation, so cancelling the waiting coroutine
            // stops the upstream work.
            disposeOnCancellation(cont, d)
        }

    })

}

/**
 * Disposes the given subscription only when the continuation is cancelled.
 */
fun disposeOnCancellation(cont: CancellableContinuation<*>, d: Disposable) {
    cont.invokeOnCancellation { d.dispose() }
}
