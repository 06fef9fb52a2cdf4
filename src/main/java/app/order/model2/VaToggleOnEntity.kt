package app.order.model2

import ee.c_2

/**
 * The null defaults allow a no-argument construction, and absent amounts stay null.
 */
data class VaToggleOnEntity(
        @c_2("vaAmount") var vaAmount: Double? = null,
        @c_2("paymentAmount") var paymentAmount: Double? = null
)
