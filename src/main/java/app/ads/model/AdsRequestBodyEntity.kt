package app.ads.model

import serialization.SerializedName2

/**
 * A null placements list differs from an empty one; callers must handle both.
 */
data class AdsRequestBodyEntity(
    @SerializedName2("placements") val placements: List<AdsPlacementEntity>?
)
