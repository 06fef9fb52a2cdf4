/*
 * Holds optional share text and share link, read by Gson from same-named JSON keys.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

data class SharingShopEntity(
    @SerializedName("sharingContent") val sharingContent: String? = null,

    @SerializedName("sharingUrl") val sharingUrl: String? = null
)
