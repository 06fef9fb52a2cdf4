/*
 * Gson request body asking for a named food landing section at a delivery coordinate, with an
 * optional guest-user flag.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

data class FoodLandingSectionRequest(
    @SerializedName("deliveryLatitude")
    var deliveryLatitude: String,
    @SerializedName("deliveryLongitude")
    var deliveryLongitude: String,
    @SerializedName("sectionName")
    var sectionName: String?,
    @SerializedName("isGuestUser")
    var isGuestUser: Boolean?
)
