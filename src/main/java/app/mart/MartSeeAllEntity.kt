/*
 * Gson-bound see-all link whose fields are nullable, so absent JSON keys stay null.
 */
package app.mart

import com.google.gson.annotations.SerializedName

data class MartSeeAllEntity(
    @SerializedName(value = "actionUrl") val actionUrl: String?,
    @SerializedName(value = "sectionName") val sectionName: String?,
    @SerializedName(value = "firebaseTrack") val firebaseTrack: String?,
)
