package app.model5

import ee.SerializedName2

/**
 * Latitude and longitude are strings and need parsing before numeric use. menuCategories may hold
 * null entries, but openHours entries are non-null. Every field defaults to null, so absent data
 * yields null rather than failing construction.
 */
data class ShopEntity(
    @SerializedName2("shopName") val shopName: String? = null,
    @SerializedName2("shopDescription") val shopDescription: String? = null,
    @SerializedName2("shopPhotoUrl") val shopPhotoUrl: String? = null,
    @SerializedName2("shopPhoneNo") val shopPhoneNo: String? = null,
    @SerializedName2("shopLatitude") val shopLatitude: String? = null,
    @SerializedName2("shopLongitude") val shopLongitude: String? = null,
    @SerializedName2("shopLandmark") val shopLandmark: String? = null,
    @SerializedName2("branchCode") val branchCode: String? = null,
    @SerializedName2("shopStatus") val shopStatus: String? = null,
    @SerializedName2("address") val address: AddressEntity? = null,
    @SerializedName2("menuCategories") val menuCategories: List<MenuCategoriesEntity?>? = null,
    @SerializedName2("openHours") val openHours: List<OpenHoursEntity>? = null,
    @SerializedName2("favoriteStatus")  val favoriteStatus: String? = null,
    @SerializedName2("ratingScore") val ratingScore: Double? = null,
    @SerializedName2("formattedRatingTotal") val formattedRatingTotal: String? = null,
    @SerializedName2("showRatingFlag") val showRatingFlag: Boolean? = null,
)
