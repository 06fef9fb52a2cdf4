/*
 * Contract for running checks; by default callers pass emptyChecks, non-granular mode and no
 * subscriber.
 */
package of

import app.security.check.CheckType
import order.mediator.OrderMenuCallback

interface CheckRunner<T> {
    fun runChecks(
        checksToTrigger: Array<CheckType> = emptyChecks,
        granular: Boolean = false,
        subscriber: OrderMenuCallback? = null
    ): T
}
