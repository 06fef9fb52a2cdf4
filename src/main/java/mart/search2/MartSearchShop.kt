/*
 * Describes one shop in a search result, with its location, status, rating, overlays and its
 * matching products.
 */
package mart.search2

import overlay.model.OverlayData

/**
 * Every field is nullable with a null default. Latitude, longitude and distance are kept as
 * Strings.
 */
data class MartSearchShop(
    val sortSequence: Int? = null,
    val merchantId: Long? = null,
    val merchantName: String? = null,
    val shopId: Long? = null,
    val shopName: String? = null,
    val shopDescription: String? = null,
    val shopCategoryName: String? = null,
    val shopLatitude: String? = null,
    val shopLongitude: String? = null,
    val distance: String? = null,
    val shopPhoto: String? = null,
    val shopStatus: String? = null,
    val enableStatus: String? = null,
    val overlay: List<OverlayData>? = null,
    val productList: List<MartSearchProduct>? = null,
    val ratingScore: Double? = null,
    val showRatingFlag: Boolean? = null,
    val originalProductPrice: Double? = null,
    val percentDiscountPrice: Int? = null

)
