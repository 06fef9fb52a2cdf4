package app.order.model2

import ee.c_2

/**
 * Every parameter has a default, so a no-argument construction is possible and unset amounts stay
 * null.
 */
data class VaToggleOffEntity(
        @c_2("paymentAmount") var paymentAmount: Double? = null
)
