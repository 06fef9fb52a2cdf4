/*
 * Receives one shop search result as Gson parses it from JSON, with each property bound to the key
 * named in its @SerializedName. Every property is nullable and starts null, so a key missing from
 * the JSON leaves null instead of failing, and later code must handle those nulls. Nested overlays
 * and products are parsed into their own entity types. equals, hashCode and toString compare, hash
 * and print all seventeen properties with null-safe calls.
 */
package mart.search2

import com.google.gson.annotations.SerializedName
import overlay.model.OverlayDataEntity

class MartSearchShopEntity {
    /**
     * Each annotation string matches its property name, so renaming the Kotlin property keeps the
     * same JSON key. Changing the string changes which key Gson reads.
     */
    @SerializedName("sortSequence")
    var sortSequence: Int? = null

    @SerializedName("merchantId")
    var merchantId: Long? = null

    @SerializedName("merchantName")
    var merchantName: String? = null

    @SerializedName("shopId")
    var shopId: Long? = null

    @SerializedName("shopName")
    var shopName: String? = null

    @SerializedName("shopDescription")
    var shopDescription: String? = null

    @SerializedName("shopCategoryName")
    var shopCategoryName: String? = null

    @SerializedName("shopLatitude")
    var shopLatitude: String? = null

    @SerializedName("shopLongitude")
    var shopLongitude: String? = null

    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("shopPhoto")
    var shopPhoto: String? = null

    @SerializedName("shopStatus")
    var shopStatus: String? = null

    @SerializedName("enableStatus")
    var enableStatus: String? = null

    /**
     * Items are parsed as OverlayDataEntity. A missing key gives null, while an empty JSON array
     * gives an empty list.
     */
    @SerializedName("overlay")
    var overlay: List<OverlayDataEntity>? = null

    @SerializedName("productList")
    var productList: List<MartSearchProductEntity>? = null

    @SerializedName("ratingScore")
    var ratingScore: Double? = null

    /**
     * Null, meaning the key was absent, stays distinct from an explicit false.
     */
    @SerializedName("showRatingFlag")
    var showRatingFlag: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartSearchShopEntity) return false

        if (sortSequence != other.sortSequence) return false
        if (merchantId != other.merchantId) return false
        if (merchantName != other.merchantName) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (shopDescription != other.shopDescription) return false
        if (shopCategoryName != other.shopCategoryName) return false
        if (shopLatitude != other.shopLatitude) return false
        if (shopLongitude != other.shopLongitude) return false
        if (distance != other.distance) return false
        if (shopPhoto != other.shopPhoto) return false
        if (shopStatus != other.shopStatus) return false
        if (enableStatus != other.enableStatus) return false
        // List equality compares element by element with each entity's own equals, and order
        // matters.
        if (overlay != other.overlay) return false
        if (productList != other.productList) return false
        // With both sides typed as Double?, Kotlin would compare them by IEEE rules. Widening one
        // side to Any? makes the check use Double.equals instead, so NaN equals NaN, 0.0 differs
        // from -0.0, and the result agrees with ratingScore's hashCode.
        if ((ratingScore as Any?) != other.ratingScore) return false
        if (showRatingFlag != other.showRatingFlag) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null property contributes 0, so an entity with every property null hashes to 0.
        var result = sortSequence?.hashCode() ?: 0
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (shopName?.hashCode() ?: 0)
        result = 31 * result + (shopDescription?.hashCode() ?: 0)
        result = 31 * result + (shopCategoryName?.hashCode() ?: 0)
        result = 31 * result + (shopLatitude?.hashCode() ?: 0)
        result = 31 * result + (shopLongitude?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (shopPhoto?.hashCode() ?: 0)
        result = 31 * result + (shopStatus?.hashCode() ?: 0)
        result = 31 * result + (enableStatus?.hashCode() ?: 0)
        result = 31 * result + (overlay?.hashCode() ?: 0)
        result = 31 * result + (productList?.hashCode() ?: 0)
        result = 31 * result + (ratingScore?.hashCode() ?: 0)
        result = 31 * result + (showRatingFlag?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "MartSearchShopEntity(sortSequence=$sortSequence, merchantId=$merchantId, merchantName=$merchantName, shopId=$shopId, shopName=$shopName, shopDescription=$shopDescription, shopCategoryName=$shopCategoryName, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, distance=$distance, shopPhoto=$shopPhoto, shopStatus=$shopStatus, enableStatus=$enableStatus, overlay=$overlay, productList=$productList, ratingScore=$ratingScore, showRatingFlag=$showRatingFlag)"
    }
}
