/*
 * Models one mart search result as Gson reads it from JSON. Each property is bound to a JSON key
 * through SerializedName and starts as null, so a key absent from the JSON leaves its property
 * null. equals, hashCode and toString are written by hand, and each goes through all fifteen
 * properties. A new property must be added to all three methods, or two entities that differ only
 * in it will compare equal and hash alike. Because the properties are var, changing one after an
 * entity has been put into a hash-based collection changes its hashCode.
 */
package app.search

import com.google.gson.annotations.SerializedName
import overlay.model.OverlayDataEntity

/**
 * Gson can create instances through the implicit no-argument constructor and then set properties
 * from the JSON keys.
 */
class SearchMartItemEntity {
    /**
     * The string given to SerializedName is separate from the property name, so renaming a property leaves it
     * unchanged.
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

    @SerializedName("shopLatitude")
    var shopLatitude: String? = null

    @SerializedName("shopLongitude")
    var shopLongitude: String? = null

    @SerializedName("shopPhoto")
    var shopPhoto: String? = null

    @SerializedName("shopStatus")
    var shopStatus: String? = null

    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("ratingScore")
    var ratingScore: Double? = null

    @SerializedName("showRatingFlag")
    var showRatingFlag: Boolean? = null

    @SerializedName("enableStatus")
    var enableStatus: String? = null

    /**
     * Gson fills this list with OverlayDataEntity objects parsed from the JSON array under the
     * same key.
     */
    @SerializedName("overlay")
    var overlay: List<OverlayDataEntity>? = null

    override fun equals(other: Any?): Boolean {
        // When both references point to the same object, the method returns early and skips the
        // field comparisons.
        if (this === other) return true
        // The class is final, so this check admits only SearchMartItemEntity instances and rejects
        // null.
        if (other !is SearchMartItemEntity) return false

        if (sortSequence != other.sortSequence) return false
        if (merchantId != other.merchantId) return false
        if (merchantName != other.merchantName) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (shopDescription != other.shopDescription) return false
        if (shopLatitude != other.shopLatitude) return false
        if (shopLongitude != other.shopLongitude) return false
        if (shopPhoto != other.shopPhoto) return false
        if (shopStatus != other.shopStatus) return false
        if (distance != other.distance) return false
        if (ratingScore != other.ratingScore) return false
        if (showRatingFlag != other.showRatingFlag) return false
        if (enableStatus != other.enableStatus) return false
        // List inequality compares the elements pairwise with their own equals, and two null lists
        // count as equal.
        if (overlay != other.overlay) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each later field is folded in with multiplier 31. For
        // example, sortSequence 1 and merchantId 2 give 1 * 31 + 2 = 33 after the second step.
        var result = sortSequence?.hashCode() ?: 0
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (shopName?.hashCode() ?: 0)
        result = 31 * result + (shopDescription?.hashCode() ?: 0)
        result = 31 * result + (shopLatitude?.hashCode() ?: 0)
        result = 31 * result + (shopLongitude?.hashCode() ?: 0)
        result = 31 * result + (shopPhoto?.hashCode() ?: 0)
        result = 31 * result + (shopStatus?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (ratingScore?.hashCode() ?: 0)
        result = 31 * result + (showRatingFlag?.hashCode() ?: 0)
        result = 31 * result + (enableStatus?.hashCode() ?: 0)
        // Int arithmetic wraps around on overflow, so large intermediate values do not fail.
        result = 31 * result + (overlay?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties print as the text null, and the properties appear in declaration order.
     */
    override fun toString(): String {
        return "SearchMartItemEntity(" +
                "sortSequence=$sortSequence, " +
                "merchantId=$merchantId, " +
                "merchantName=$merchantName, " +
                "shopId=$shopId, " +
                "shopName=$shopName, " +
                "shopDescription=$shopDescription, " +
                "shopLatitude=$shopLatitude, " +
                "shopLongitude=$shopLongitude, " +
                "shopPhoto=$shopPhoto, " +
                "shopStatus=$shopStatus, " +
                "distance=$distance, " +
                "ratingScore=$ratingScore, " +
                "showRatingFlag=$showRatingFlag, " +
                "enableStatus=$enableStatus, " +
                "overlay=$overlay)"
    }
}
