package app.basket.ui

import kotlin.jvm.internal.Lambda

/**
 * Error handler that ignores the error.
 */
object IgnoreErrorLambda4 : Lambda<Unit>(1), (Throwable) -> Unit {

    /**
     * Any error passed here is ignored: nothing is logged or rethrown.
     */
    override fun invoke(error: Throwable) {
        // NOP
    }
}
