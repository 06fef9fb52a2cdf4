/*
 * Uses the same three JSON keys, but every field is private, so Kotlin callers can build it but
 * not read it.
 */
package talvirel

import com.google.gson.annotations.SerializedName

data class PlaylistInfoRequest(
    @SerializedName("deliveryLatitude")
    private val deliveryLatitude: String,
    @SerializedName("deliveryLongitude")
    private val deliveryLongitude: String,
    @SerializedName("sectionName")
    private val sectionName: String)
