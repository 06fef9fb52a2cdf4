/*
 * Mirrors the JSON shape of a basket review item for Gson; every field is nullable with a null
 * default, so absent keys stay null.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

/**
 * The display class's originalProductPrice and percentDiscountPrice have no key here, so a
 * conversion cannot take them from this entity.
 */
data class BasketOrderingReviewItemEntity(
        @SerializedName("itemId")
        val itemId: Long? = null,
        @SerializedName("itemName")
        val itemName: String? = null,
        @SerializedName("itemDescription")
        val itemDescription: String? = null,
        @SerializedName("itemCapacity")
        val itemCapacity: String? = null,
        @SerializedName("itemAmountLimit")
        val itemAmountLimit: BasketOrderingReviewItemLimitEntity? = null,
        @SerializedName("itemPhoto")
        val itemPhoto: String? = null,
        @SerializedName("itemPrice")
        val itemPrice: Double? = null,
        @SerializedName("itemNote")
        val itemNote: String? = null,
        @SerializedName("itemQuantity")
        val itemQuantity: Int? = null,
        @SerializedName("modifierGroup")
        val modifierGroup: List<BasketOrderingReviewModifierGroupEntity>? = null,
        @SerializedName("itemOriginalPrice")
        val itemOriginalPrice: Double? = null,
        @SerializedName("itemPercentDiscountPrice")
        val itemPercentDiscountPrice: Int? = null
)
