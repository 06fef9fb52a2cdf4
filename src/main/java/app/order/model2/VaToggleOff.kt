/*
 * Domain-side toggle-off payment amount, which may be null.
 */
package app.order.model2

data class VaToggleOff(
    val paymentAmount: Double?
)
