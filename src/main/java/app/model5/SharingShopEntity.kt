package app.model5

import ee.SerializedName2

/**
 * Both fields default to null, so callers must handle either one being missing.
 */
data class SharingShopEntity(
    @SerializedName2("sharingUrl") val sharingUrl: String? = null,
    @SerializedName2("sharingContent") val sharingContent: String? = null,
)
