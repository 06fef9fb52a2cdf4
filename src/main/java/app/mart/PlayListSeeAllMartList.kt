/*
 * Immutable model of one mart in the see-all list, built by PlayListSeeAllMapper.mapMart from its
 * entity. Only openHours and overlay are non-null, because the mapper replaces missing lists with
 * empty ones. Every other field may be null. equals, hashCode and toString are written by hand
 * over all seventeen fields, so instances with the same values compare equal and hash alike.
 */
package app.mart

/**
 * shopLatitude, shopLongitude, distance and duration are kept as the strings received, and nothing
 * in this class parses them.
 */
class PlayListSeeAllMartList(
    val sortSequence: Int?,
    val merchantId: Long?,
    val merchantName: String?,
    val shopId: Long?,
    val shopName: String?,
    val shopDescription: String?,
    val shopLatitude: String?,
    val shopLongitude: String?,
    val shopPhoto: String?,
    val shopStatus: String?,
    val openHours: List<PlayListSeeAllOpenHours>,
    val distance: String?,
    val duration: String?,
    val enableStatus: String?,
    val overlay: List<PlayListSeeAllOverlay>,
    val ratingScore: Double?,
    val showRatingFlag: Boolean?
) {
    /**
     * Returns false at the first field that differs. The two list fields compare element by
     * element, so the equals of PlayListSeeAllOpenHours and PlayListSeeAllOverlay decides their
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayListSeeAllMartList) return false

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
        if (openHours != other.openHours) return false
        if (distance != other.distance) return false
        if (duration != other.duration) return false
        if (enableStatus != other.enableStatus) return false
        if (overlay != other.overlay) return false
        if (ratingScore != other.ratingScore) return false
        if (showRatingFlag != other.showRatingFlag) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the fields in the same order as equals, with each null as 0 and the running
        // value multiplied by 31 before the next is added. For example, sortSequence 1 and
        // merchantId null give 31*1+0 = 31 after two fields.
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
        // The list fields are never null, so their own hashCode is used directly; an empty list
        // hashes to 1, not 0.
        result = 31 * result + openHours.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (enableStatus?.hashCode() ?: 0)
        result = 31 * result + overlay.hashCode()
        result = 31 * result + (ratingScore?.hashCode() ?: 0)
        result = 31 * result + (showRatingFlag?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including null values, and shows the lists through the toString of their
     * elements.
     */
    override fun toString(): String {
        return "PlayListSeeAllMartList(sortSequence=$sortSequence, merchantId=$merchantId, merchantName=$merchantName, shopId=$shopId, shopName=$shopName, shopDescription=$shopDescription, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, shopPhoto=$shopPhoto, shopStatus=$shopStatus, openHours=$openHours, distance=$distance, duration=$duration, enableStatus=$enableStatus, overlay=$overlay, ratingScore=$ratingScore, showRatingFlag=$showRatingFlag)"
    }


}
