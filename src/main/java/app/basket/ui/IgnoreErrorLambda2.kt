package app.basket.ui

import kotlin.jvm.internal.Lambda

// Error handler that ignores the error.
object IgnoreErrorLambda2 : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Errors reaching this handler are discarded with no logging or rethrow.
     */
    override fun invoke(error: Throwable) {
        // NOP
    }
}
