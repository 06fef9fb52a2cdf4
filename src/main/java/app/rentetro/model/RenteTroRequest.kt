package app.rentetro.model

import app.serialization.SerializedName2

/**
 * Wire keys are fixed by the annotations, so renaming a property does not change the JSON field.
 */
data class RenteTroRequest(
    @SerializedName2("deliveryLatitude")
    val deliveryLatitude: String,

    @SerializedName2("deliveryLongitude")
    val deliveryLongitude: String,

    @SerializedName2("sponsoredAdType")
    val sponsoredAdType: String,

    @SerializedName2("sectionName")
    val sectionName: String,

    @SerializedName2("shops")
    val shops: List<String>
)
