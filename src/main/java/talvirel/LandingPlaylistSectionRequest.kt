/*
 * Gson request body that sends the delivery coordinates as strings, plus a section name.
 */
package talvirel

import com.google.gson.annotations.SerializedName

data class LandingPlaylistSectionRequest(
    @SerializedName("deliveryLatitude")
    val deliveryLatitude: String,
    @SerializedName("deliveryLongitude")
    val deliveryLongitude: String,
    @SerializedName("sectionName")
    private val sectionName: String)
