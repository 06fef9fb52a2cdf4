/*
 * Describes the shop object as Gson reads it from JSON, with each property bound to the key of the
 * same name. Every field is nullable with a null default, so any absent key leaves a null.
 * ShopDataMapper.mapShopEntity then copies these values, or maps them, into Shop. The address, VAT
 * address, product categories and opening hours are nested entity types of their own.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

/**
 * Coordinates arrive as strings and ratingScore as a Double; the mapper passes both through
 * without parsing them.
 */
data class ShopEntity(
    @SerializedName("shopId")
    val shopId: Long? = null,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("shopDescription")
    val shopDescription: String? = null,
    @SerializedName("shopPhoto")
    val shopPhoto: String? = null,
    @SerializedName("shopPhoneNo")
    val shopPhoneNo: String? = null,
    @SerializedName("shopLatitude")
    val shopLatitude: String? = null,
    @SerializedName("shopLongitude")
    val shopLongitude: String? = null,
    @SerializedName("shopLandmark")
    val shopLandmark: String? = null,
    @SerializedName("branchCode")
    val branchCode: String? = null,
    @SerializedName("shopEmail")
    val shopEmail: String? = null,
    @SerializedName("shopEmailCC")
    val shopEmailCC: List<String>? = null,
    @SerializedName("shopStatus")
    val shopStatus: String? = null,
    @SerializedName("favoriteStatus")
    val favoriteStatus: String? = null,
    @SerializedName("address")
    val address: AddressEntity? = null,
    @SerializedName("vatAddress")
    val vatAddress: VatAddressEntity? = null,
    @SerializedName("productCategories")
    val productCategories: List<ProductCategoriesEntity>? = null,
    @SerializedName("openHours")
    val openHours: List<OpenHoursEntity>? = null,
    @SerializedName("ratingScore")
    val ratingScore: Double? = null,
    @SerializedName("formattedRatingTotal")
    val formattedRatingTotal: String? = null,
    @SerializedName("showRatingFlag")
    val showRatingFlag: Boolean? = null
)
