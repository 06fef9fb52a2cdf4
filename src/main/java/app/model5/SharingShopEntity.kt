/*
 * Gson model holding a sharing URL and the content shared with it.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class SharingShopEntity(
    @SerializedName("sharingUrl") val sharingUrl: String? = null,
    @SerializedName("sharingContent") val sharingContent: String? = null,
)
