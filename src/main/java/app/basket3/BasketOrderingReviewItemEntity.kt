package app.basket3

import json.SerializedName2

/**
 * JSON shape of a review item. Every field is nullable with a null default, so a missing key stays
 * null. It has no originalProductPrice or percentDiscountPrice fields, unlike the display model.
 */
data class BasketOrderingReviewItemEntity(
        @SerializedName2("itemId")
        val itemId: Long? = null,
        @SerializedName2("itemName")
        val itemName: String? = null,
        @SerializedName2("itemDescription")
        val itemDescription: String? = null,
        @SerializedName2("itemCapacity")
        val itemCapacity: String? = null,
        @SerializedName2("itemAmountLimit")
        val itemAmountLimit: BasketOrderingReviewItemLimitEntity? = null,
        @SerializedName2("itemPhoto")
        val itemPhoto: String? = null,
        @SerializedName2("itemPrice")
        val itemPrice: Double? = null,
        @SerializedName2("itemNote")
        val itemNote: String? = null,
        @SerializedName2("itemQuantity")
        val itemQuantity: Int? = null,
        @SerializedName2("modifierGroup")
        val modifierGroup: List<BasketOrderingReviewModifierGroupEntity>? = null,
        @SerializedName2("itemOriginalPrice")
        val itemOriginalPrice: Double? = null,
        @SerializedName2("itemPercentDiscountPrice")
        val itemPercentDiscountPrice: Int? = null
)
