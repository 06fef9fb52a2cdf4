/*
 * Declares the single callback through which an implementer receives a CheckResult.
 */
package order.mediator

import app.security.check.CheckResult

interface OrderMenuCallback {

    fun onOrderMenuSelected(checkResult: CheckResult)

}
