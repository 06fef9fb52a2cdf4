package app.order.model

import ee.c_2

/**
 * lat and lng are private Strings, seen only through equals, hashCode and toString.
 */
data class MyOrderDetailDeliveryEntity(
    @c_2("name") val name: String? = null,
    @c_2("desc") val desc: String? = null,
    @c_2("lat") private val lat: String? = null,
    @c_2("lng") private val lng: String? = null
)
