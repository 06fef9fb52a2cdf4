package app.merchant.model

import ee.c_2

/**
 * Each serialized key equals its property name; every value defaults to null.
 */
data class AddressEntity(
    @c_2("addressDetail")
    val addressDetail: String? = null,
    @c_2("addressSubdistrict")
    val addressSubdistrict: String? = null,
    @c_2("addressDistrict")
    val addressDistrict: String? = null,
    @c_2("addressProvince")
    val addressProvince: String? = null,
    @c_2("addressPostalCode")
    val addressPostalCode: String? = null
)
