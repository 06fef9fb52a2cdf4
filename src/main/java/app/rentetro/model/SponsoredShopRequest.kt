/*
 * A Gson request body for fetching sponsored shops, with coordinates sent as strings and a list of
 * shop identifiers.
 */
package app.rentetro.model

import com.google.gson.annotations.SerializedName

data class SponsoredShopRequest(
    @SerializedName("deliveryLatitude")
    val deliveryLatitude: String,

    @SerializedName("deliveryLongitude")
    val deliveryLongitude: String,

    @SerializedName("sponsoredAdType")
    val sponsoredAdType: String,

    @SerializedName("sectionName")
    val sectionName: String,

    @SerializedName("shops")
    val shops: List<String>
)
