/*
 * Plain holder for a VA amount and a payment amount, with no Gson name annotations.
 */
package app.basket3

data class BasketOrderingReviewVaToggleOn(
    val vaAmount: Double? = null,
    val paymentAmount: Double? = null
)
