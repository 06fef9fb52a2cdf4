/*
 * Gson model of a postal address split into five string parts; every field is nullable and
 * defaults to null.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class AddressEntity(
    @SerializedName("addressDetail") val addressDetail : String? = null,
    @SerializedName("addressSubdistrict") val addressSubdistrict : String? = null,
    @SerializedName("addressDistrict") val addressDistrict : String? = null,
    @SerializedName("addressProvince") val addressProvince : String? = null,
    @SerializedName("addressPostalCode") val addressPostalCode : String? = null
)
