package app.order.model

import ee.c_2

/**
 * Every field is nullable with a null default, so any key may be absent.
 */
data class DriverEntity(
    @c_2("name") val name: String? = null,
    @c_2("image") val image: String? = null,
    @c_2("phone") val phone: String? = null
)
