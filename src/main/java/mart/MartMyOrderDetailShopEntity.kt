package mart

import ee.c_2

/**
 * Property shopName is keyed "name"; every other key matches its property name.
 */
data class MartMyOrderDetailShopEntity(
        @field:c_2("shopId") val shopId: String? = null,
        @field:c_2("name") val shopName: String? = null,
        @field:c_2("address") val address: String? = null,
        @field:c_2("lat") val lat: String? = null,
        @field:c_2("lng") val lng: String? = null,
        @field:c_2("phone") val phone: String? = null
)
