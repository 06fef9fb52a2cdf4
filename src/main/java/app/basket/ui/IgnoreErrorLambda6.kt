package app.basket.ui

import kotlin.jvm.internal.Lambda

/**
 * Error handler that ignores the error.
 */
object IgnoreErrorLambda6 : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Errors handed here are dropped silently, with no logging or rethrow.
     */
    override fun invoke(error: Throwable) {
        // NOP
    }
}
