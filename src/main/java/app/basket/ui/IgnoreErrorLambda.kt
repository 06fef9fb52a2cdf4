package app.basket.ui

import kotlin.jvm.internal.Lambda

/**
 * Error handler that ignores the error.
 */
object IgnoreErrorLambda : Lambda<Unit>(1), (Throwable) -> Unit {

    /**
     * Every error is dropped without logging or rethrowing; callers get no signal.
     */
    override fun invoke(error: Throwable) {
        // NOP
    }
}
