/*
 * Error callback that writes a throwable's message to the warning log.
 */
package app.order.factory

import app.logging.Logger2

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.warn(e.message)
    }

}
