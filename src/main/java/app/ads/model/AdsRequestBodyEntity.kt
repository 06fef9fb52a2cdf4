/*
 * Gson wrapper whose single placements list forms the JSON body of an ads request.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

data class AdsRequestBodyEntity(
    @SerializedName("placements") val placements: List<AdsPlacementEntity>?
)
