/*
 * Holds one favorite shop with every field mutable and nullable. ratingScore, showRatingFlag and
 * overlay default to 0.0, false and an empty list, and the rest default to null.
 */
package app.favorite.ota

import overlay.model.OverlayData

data class FavoriteShopData(
    var sortSequence: Int? = null,
    var merchantId: Long? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var shopDescription: String? = null,
    var shopPhoto: String? = null,
    var distance: String? = null,
    var ratingScore: Double? = 0.0,
    var showRatingFlag: Boolean? = false,
    var enableStatus: String? = null,
    var overlay: List<OverlayData>? = emptyList(),
)
