/*
 * Domain pair of VA amount and payment amount, both nullable.
 */
package app.order.model2

data class VaToggleOn(
    val vaAmount: Double?,
    val paymentAmount: Double?
)
