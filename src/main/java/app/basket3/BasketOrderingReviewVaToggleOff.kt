/*
 * Plain pair of a va amount and a payment amount, both nullable and defaulting to null.
 */
package app.basket3

data class BasketOrderingReviewVaToggleOff(
        val vaAmount: Double? = null,
        val paymentAmount: Double? = null
)
