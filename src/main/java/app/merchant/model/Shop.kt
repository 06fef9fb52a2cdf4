/*
 * Holds one shop's details as they arrive, with every field nullable and defaulting to null, so
 * partly filled or empty input still constructs. ShopMapper.mapShop turns it into a ShopDisplay,
 * replacing missing values with empty, zero or false fallbacks.
 */
package app.merchant.model

data class Shop(
    val shopId: Long? = null,
    val shopName: String? = null,
    val shopDescription: String? = null,
    val shopPhoto: String? = null,
    val shopPhoneNo: String? = null,
    val shopLatitude: String? = null,
    val shopLongitude: String? = null,
    val shopLandmark: String? = null,
    val branchCode: String? = null,
    val shopEmail: String? = null,
    val shopEmailCC: List<String>? = null,
    val shopStatus: String? = null,
    val favoriteStatus: String? = null,
    val address: Address? = null,
    val vatAddress: VatAddress? = null,
    val productCategories: List<ProductCategories>? = null,
    val openHours: List<OpenHours>? = null,
    val ratingScore: Double? = null,
    val formattedRatingTotal: String? = null,
    val showRatingFlag: Boolean? = null
)
