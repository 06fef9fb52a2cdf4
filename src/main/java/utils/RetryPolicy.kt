package utils

import oi.a_2
import pg.f_2
import function.throwing.e_2
import java.util.concurrent.TimeUnit

class RetryPolicy(private val maxAttempts: Int, private val delay: Int, private val unit: TimeUnit, private val retryIf: e_2<Throwable, Boolean>) : e_2<f_2<out Throwable>, f_2<*>> {
    private var attemptCount = 0

    // A negative maxAttempts retries without limit.
    @Throws(Exception::class)
    private fun retryOrError(error: Throwable): a_2<Long> {
        // attemptCount grows only when retryIf accepts the error, and it is never reset. With
        // maxAttempts 3, two errors are retried after the delay and the third is emitted. A value
        // of 0 or 1 never retries.
        return if (retryIf.apply(error) && (maxAttempts < 0 || ++attemptCount < maxAttempts))
            f_2.timer(
                delay.toLong(),
                unit
            ) else f_2.error<Long>(error)
    }

    override fun apply(attempts: f_2<out Throwable>): f_2<*> {
        return attempts.flatMap { error: Throwable -> retryOrError(error) }
    }
}
