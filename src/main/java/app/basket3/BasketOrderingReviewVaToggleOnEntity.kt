package app.basket3

import ee.c_2

/**
 * Each c_2 string repeats its property name, and both fields default to null.
 */
data class BasketOrderingReviewVaToggleOnEntity(

    @c_2("vaAmount")
    val vaAmount: Double? = null,

    @c_2("paymentAmount")
    val paymentAmount: Double? = null,
)
