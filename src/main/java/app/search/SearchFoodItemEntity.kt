package app.search

import ee.c_2
import overlay.model.OverlayDataEntity

/**
 * Every field is nullable and defaults to null. This includes enableStatus, which
 * SearchFoodItemDisplay requires non-null, so converting needs a fallback for it.
 */
data class SearchFoodItemEntity(
    @c_2("sortSequence") val sortSequence: Int? = null,
    @c_2("merchantId") val merchantId: Long? = null,
    @c_2("merchantName") val merchantName: String? = null,
    @c_2("shopId") val shopId: Long? = null,
    @c_2("shopName") val shopName: String? = null,
    @c_2("shopDescription") val shopDescription: String? = null,
    @c_2("shopLatitude") val shopLatitude: String? = null,
    @c_2("shopLongitude") val shopLongitude: String? = null,
    @c_2("distance") val distance: String? = null,
    @c_2("duration") val duration: Int? = null,
    @c_2("shopPhoto") val shopPhoto: String? = null,
    @c_2("shopStatus") val shopStatus: String? = null,
    @c_2("enableStatus") val enableStatus: String? = null,
    @c_2("overlay") val overlay: List<OverlayDataEntity>? = null,
    @c_2("ratingScore") val ratingScore: Double? = null,
    @c_2("showRatingFlag") val showRatingFlag: Boolean? = null,
)
