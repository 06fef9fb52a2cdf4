/*
 * Passes each received throwable straight to Logger2.logError and returns that call's result.
 */
package app.basket.ui

import app.logging.Logger2

object ActionLabelErrorLogger {
    fun accept(e: Throwable) = Logger2.logError(e)
}
