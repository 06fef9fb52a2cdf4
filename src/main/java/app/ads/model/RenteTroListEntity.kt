package app.ads.model

import serialization.SerializedName2

/**
 * Both fields are nullable; a null shopsList differs from an empty list.
 */
data class RenteTroListEntity(
    @SerializedName2("sectionName") val sectionName: String?,
    @SerializedName2("shopsList") val shopsList: List<ShopsListEntity>?
)
