package app.work

import java.util.concurrent.CancellationException

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job

/**
 * Links a coroutine job to a guava [ListenableFuture]
 *
 * Note: The future will be bound to the cancellation behavior of the coroutine.
 */
internal class JobListenableFuture<R : Any?>(
    private val job: Job,
    private val future: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by future {

    init {
        // Other failures complete the future with their cause when there is one
        job.invokeOnCompletion { exception ->
            if (exception == null) {
                // Normal completion is only valid after setResult has run. Otherwise require
                // throws IllegalArgumentException.
                require(future.isDone)
            } else if (exception is CancellationException) {
                // Coroutine cancellation cancels the future and allows interrupting.
                future.cancel(true)
            } else {
                future.setException(exception.cause ?: exception)
            }
        }
    }
    /**
     * Must be called before the job completes normally.
     */
    internal fun setResult(result: R) {
        future.set(result)
    }
}
