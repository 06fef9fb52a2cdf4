/*
 * Maps an address from JSON with Gson, where each key matches its property name; a key missing
 * from the JSON leaves that field null.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

data class AddressEntity(
    @SerializedName("addressDetail")
    val addressDetail: String? = null,
    @SerializedName("addressSubdistrict")
    val addressSubdistrict: String? = null,
    @SerializedName("addressDistrict")
    val addressDistrict: String? = null,
    @SerializedName("addressProvince")
    val addressProvince: String? = null,
    @SerializedName("addressPostalCode")
    val addressPostalCode: String? = null
)
