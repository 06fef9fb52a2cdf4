package app.mart.order

import ee.c_2

/**
 * Every field may be absent and then stays null.
 */
data class MartRateOrderEntity (
    @c_2("canRateRider")
    val canRateRider: Boolean? = null,
    @c_2("tipAmount")
    val tipAmount: Double? = null,
    @c_2("buttonLabel")
    val buttonLabel: String? = null
)
