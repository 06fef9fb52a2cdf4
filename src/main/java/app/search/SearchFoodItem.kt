/*
 * Describes one shop in a food search result, with merchant and shop ids and names, position,
 * distance, duration, photo, status, overlays and rating, and gives it value semantics over all
 * sixteen fields. Equality and hashing walk the fields in constructor order, so two results are
 * equal only if every field, including sortSequence and the overlay list, matches.
 */
package app.search

import overlay.model.OverlayData

class SearchFoodItem(
    val sortSequence: Int?,
    val merchantId: Long?,
    val merchantName: String?,
    val shopId: Long?,
    val shopName: String?,
    val shopDescription: String?,
    val shopLatitude: String?,
    val shopLongitude: String?,
    val distance: String?,
    val duration: Int?,
    val shopPhoto: String?,
    val shopStatus: String?,
    val enableStatus: String,
    val overlay: List<OverlayData>?,
    val ratingScore: Double?,
    val showRatingFlag: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFoodItem) return false
        // sortSequence is part of both equality and the hash, so the same shop at two positions in
        // a list yields two unequal items.
        if (sortSequence != other.sortSequence) return false
        if (merchantId != other.merchantId) return false
        if (merchantName != other.merchantName) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (shopDescription != other.shopDescription) return false
        // Coordinates are compared as text, so "1.5" and "1.50" count as different even though
        // they name the same number.
        if (shopLatitude != other.shopLatitude) return false
        if (shopLongitude != other.shopLongitude) return false
        if (distance != other.distance) return false
        if (duration != other.duration) return false
        if (shopPhoto != other.shopPhoto) return false
        if (shopStatus != other.shopStatus) return false
        if (enableStatus != other.enableStatus) return false
        // Overlay lists match only when they have the same length and pairwise equal elements in
        // the same order; a null list differs from an empty one.
        if (overlay != other.overlay) return false
        if (ratingScore != other.ratingScore) return false
        if (showRatingFlag != other.showRatingFlag) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (sortSequence?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (shopName?.hashCode() ?: 0)
        result = 31 * result + (shopDescription?.hashCode() ?: 0)
        result = 31 * result + (shopLatitude?.hashCode() ?: 0)
        result = 31 * result + (shopLongitude?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (shopPhoto?.hashCode() ?: 0)
        result = 31 * result + (shopStatus?.hashCode() ?: 0)
        // enableStatus is the only non-null field, so it is hashed without a null fallback; every
        // other field adds 0 when null. A result whose only set field is enableStatus, with hash
        // h, hashes to h times 31 cubed.
        result = 31 * result + enableStatus.hashCode()
        result = 31 * result + (overlay?.hashCode() ?: 0)
        result = 31 * result + (ratingScore?.hashCode() ?: 0)
        result = 31 * result + (showRatingFlag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchFoodItem(sortSequence=$sortSequence, merchantId=$merchantId, merchantName=$merchantName, shopId=$shopId, shopName=$shopName, shopDescription=$shopDescription, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, distance=$distance, duration=$duration, shopPhoto=$shopPhoto, shopStatus=$shopStatus, enableStatus=$enableStatus, overlay=$overlay, ratingScore=$ratingScore, showRatingFlag=$showRatingFlag)"
    }
}
