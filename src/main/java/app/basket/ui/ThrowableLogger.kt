/*
 * Logs only the throwable's message through Logger2.log, not the throwable itself.
 */
package app.basket.ui

import app.logging.Logger2

object ThrowableLogger {
    fun accept(throwable: Throwable) = Logger2.log(throwable.message)
}
