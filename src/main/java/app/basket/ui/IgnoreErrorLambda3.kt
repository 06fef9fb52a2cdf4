/*
 * Swallows every Throwable passed in; invoking it has no effect.
 */
package app.basket.ui

import kotlin.jvm.internal.Lambda

object IgnoreErrorLambda3 : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // NOP
    }
}
