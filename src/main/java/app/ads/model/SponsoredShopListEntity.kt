/*
 * Gson model of a named section that groups ShopsListEntity rows.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

data class SponsoredShopListEntity(
    @SerializedName("sectionName") val sectionName: String?,
    @SerializedName("shopsList") val shopsList: List<ShopsListEntity>?
)
