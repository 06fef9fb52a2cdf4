package app.basket.ui

import kotlin.jvm.internal.Lambda

/**
 * Error handler that ignores the error.
 */
object IgnoreErrorLambda5 : Lambda<Unit>(1), (Throwable) -> Unit {

    /**
     * Swallows every error; nothing is logged, rethrown or shown to the user.
     */
    override fun invoke(error: Throwable) {
        // NOP
    }
}
