/*
 * Describes one favorite shop as Gson reads it from JSON, with each property bound to the key of
 * the same name. Keys absent from the JSON leave the property null.
 */
package app.favorite.ota

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName
import overlay.model.OverlayDataEntity

class FavoriteShopDto : BaseEntity() {
    @SerializedName("sortSequence")
    var sortSequence: Int? = null

    @SerializedName("merchantId")
    var merchantId: Long? = null

    @SerializedName("shopId")
    var shopId: Long? = null

    @SerializedName("shopName")
    var shopName: String? = null

    @SerializedName("shopDescription")
    var shopDescription: String? = null

    @SerializedName("shopPhoto")
    var shopPhoto: String? = null

    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("ratingScore")
    var ratingScore: Double? = null

    @SerializedName("showRatingFlag")
    var showRatingFlag: Boolean? = null

    @SerializedName("enableStatus")
    var enableStatus: String? = null

    /**
     * Overlay entries use OverlayDataEntity, not the OtaOverlayDataEntity used by the OTA list.
     */
    @SerializedName("overlay")
    var overlay: List<OverlayDataEntity>? = null
}
