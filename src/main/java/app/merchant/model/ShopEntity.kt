package app.merchant.model

import ee.c_2

data class ShopEntity(
    @c_2("shopId")
    val shopId: Long? = null,
    @c_2("shopName")
    val shopName: String? = null,
    @c_2("shopDescription")
    val shopDescription: String? = null,
    @c_2("shopPhoto")
    val shopPhoto: String? = null,
    @c_2("shopPhoneNo")
    val shopPhoneNo: String? = null,
    @c_2("shopLatitude")
    val shopLatitude: String? = null,
    @c_2("shopLongitude")
    val shopLongitude: String? = null,
    @c_2("shopLandmark")
    val shopLandmark: String? = null,
    @c_2("branchCode")
    val branchCode: String? = null,
    @c_2("shopEmail")
    val shopEmail: String? = null,
    @c_2("shopEmailCC")
    val shopEmailCC: List<String>? = null,
    @c_2("shopStatus")
    val shopStatus: String? = null,
    @c_2("favoriteStatus")
    val favoriteStatus: String? = null,
    @c_2("address")
    val address: AddressEntity? = null,
    @c_2("vatAddress")
    val vatAddress: VatAddressEntity? = null,
    @c_2("productCategories")
    val productCategories: List<ProductCategoriesEntity>? = null,
    @c_2("openHours")
    val openHours: List<OpenHoursEntity>? = null,
    @c_2("ratingScore")
    val ratingScore: Double? = null,
    @c_2("formattedRatingTotal")
    val formattedRatingTotal: String? = null,
    @c_2("showRatingFlag")
    val showRatingFlag: Boolean? = null
)
