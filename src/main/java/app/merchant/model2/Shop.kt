/*
 * Aggregates a shop's profile, address, menu categories, open hours and rating fields, each
 * nullable and defaulting to null.
 */
package app.merchant.model2

data class Shop(
    var shopName: String? = null,
    var shopDescription: String? = null,
    var shopPhotoUrl: String? = null,
    var shopPhoneNo: String? = null,
    var shopLatitude: String? = null,
    var shopLongitude: String? = null,
    var shopLandmark: String? = null,
    var branchCode: String? = null,
    var shopStatus: String? = null,
    var address: Address? = null,
    var menuCategories: MutableList<MenuCategories>? = null,
    var openHours: MutableList<OpenHours>? = null,
    var favoriteStatus: String? = null,
    var ratingScore: Double? = null,
    var formattedRatingTotal: String? = null,
    var showRatingFlag: Boolean? = null
)
