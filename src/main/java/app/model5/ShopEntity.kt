/*
 * Gson model of a shop with its contact details, location, address, menu categories, opening
 * hours, favorite status and rating data. It nests lists of MenuCategoriesEntity and
 * OpenHoursEntity.
 */
package app.model5

import com.google.gson.annotations.SerializedName

data class ShopEntity(
    @SerializedName("shopName") val shopName: String? = null,
    @SerializedName("shopDescription") val shopDescription: String? = null,
    @SerializedName("shopPhotoUrl") val shopPhotoUrl: String? = null,
    @SerializedName("shopPhoneNo") val shopPhoneNo: String? = null,
    @SerializedName("shopLatitude") val shopLatitude: String? = null,
    @SerializedName("shopLongitude") val shopLongitude: String? = null,
    @SerializedName("shopLandmark") val shopLandmark: String? = null,
    @SerializedName("branchCode") val branchCode: String? = null,
    @SerializedName("shopStatus") val shopStatus: String? = null,
    @SerializedName("address") val address: AddressEntity? = null,
    @SerializedName("menuCategories") val menuCategories: List<MenuCategoriesEntity?>? = null,
    @SerializedName("openHours") val openHours: List<OpenHoursEntity>? = null,
    @SerializedName("favoriteStatus")  val favoriteStatus: String? = null,
    @SerializedName("ratingScore") val ratingScore: Double? = null,
    @SerializedName("formattedRatingTotal") val formattedRatingTotal: String? = null,
    @SerializedName("showRatingFlag") val showRatingFlag: Boolean? = null,
)
