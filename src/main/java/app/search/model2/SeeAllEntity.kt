/*
 * Gson-parsed holder for the nullable actionUrl, sectionName and firebaseTrack strings, each bound
 * to its same-named JSON key.
 */
package app.search.model2

import com.google.gson.annotations.SerializedName

data class SeeAllEntity(
    @SerializedName("actionUrl") val actionUrl: String?,
    @SerializedName("sectionName") val sectionName: String?,
    @SerializedName("firebaseTrack") val firebaseTrack: String?
)
