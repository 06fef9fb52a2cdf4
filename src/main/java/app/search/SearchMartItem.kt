/*
 * Holds one mart search result as a plain immutable record in which every field, including the
 * overlay list, may be null.
 */
package app.search

import overlay.model.OverlayData

data class SearchMartItem (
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
    val distance: String?,
    val ratingScore: Double?,
    val showRatingFlag: Boolean?,
    val enableStatus: String?,
    val overlay: List<OverlayData>?
)
