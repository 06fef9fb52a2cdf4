package app.model5

import app.serialization.SerializedName2

/**
 * Every field defaults to null, so any missing key simply stays null.
 */
data class AddressEntity(
    @SerializedName2("addressDetail") val addressDetail : String? = null,
    @SerializedName2("addressSubdistrict") val addressSubdistrict : String? = null,
    @SerializedName2("addressDistrict") val addressDistrict : String? = null,
    @SerializedName2("addressProvince") val addressProvince : String? = null,
    @SerializedName2("addressPostalCode") val addressPostalCode : String? = null
)
