/*
 * Holds a plain address whose five parts are all optional and default to null.
 */
package app.merchant.model

data class Address(
    val addressDetail: String? = null,
    val addressSubdistrict: String? = null,
    val addressDistrict: String? = null,
    val addressProvince: String? = null,
    val addressPostalCode: String? = null
)
