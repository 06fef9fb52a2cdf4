package app.order2

import ee.c_2

data class MyOrderDetailDeliveryEntity(
    @c_2("name") val name: String? = null,
    @c_2("desc") val desc: String? = null,
    @c_2("lat") val lat: String? = null,
    @c_2("lng") val lng: String? = null
)
