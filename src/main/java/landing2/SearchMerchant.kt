/*
 * Carries one search result entry that pairs a merchant with a shop: ids, names, coordinates and
 * distance as strings, rating data, status flags, overlays and a DecisionListModel request body.
 */
package landing2

import shops.DecisionListModel

/**
 * Every field defaults to null except overlay, which starts as an empty list.
 */
data class SearchMerchant(
    var sortSequence: Int? = null,
    var merchantId: Long? = null,
    var merchantName: String? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var shopDescription: String? = null,
    var shopLatitude: String? = null,
    var shopLongitude: String? = null,
    var duration: String? = null,
    var distance: String? = null,
    var shopPhoto: String? = null,
    var shopStatus: String? = null,
    var ratingScore: Double? = null,
    var formattedRatingTotal: String? = null,
    var showRatingFlag: Boolean? = null,
    var enableStatus: String? = null,
    var overlay: List<OverlayData>? = emptyList(),
    var objectName: String? = null,
    var requestBody: DecisionListModel? = null,
    var delayTime: Long? = null
)
