/*
 * Serves as a retryWhen handler for an RxJava 2 Flowable. Each upstream error either becomes a
 * timer whose tick resubscribes after delay units, or is emitted again as an error and ends the
 * stream.
 */
package utils

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryPolicy(private val maxAttempts: Int, private val delay: Int, private val unit: TimeUnit, private val retryIf: Function<Throwable, Boolean>) : Function<Flowable<out Throwable>, Flowable<*>> {
    private var attemptCount = 0

    // A negative maxAttempts retries without limit.
    @Throws(Exception::class)
    private fun retryOrError(error: Throwable): Publisher<Long> {
        // attemptCount belongs to the instance and is never reset. With maxAttempts 3, the first
        // two accepted errors are retried and the third is passed on, which makes three
        // subscriptions in all. Errors that retryIf rejects fail at once and are not counted.
        return if (retryIf.apply(error) && (maxAttempts < 0 || ++attemptCount < maxAttempts))
            Flowable.timer(
                delay.toLong(),
                unit
            ) else Flowable.error<Long>(error)
    }

    override fun apply(attempts: Flowable<out Throwable>): Flowable<*> {
        return attempts.flatMap { error: Throwable -> retryOrError(error) }
    }
}
