/*
 * Holds one ordered menu line as Gson reads it, with its modifier groups kept as
 * ModifierGroupEntity.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null. The price fields are stored as sent, and nothing here derives one
 * from another.
 */
data class MyOrderDetailItemEntity(
        @SerializedName("menuId") val menuId: String? = null,
        @SerializedName("quantity") val quantity: Int? = null,
        @SerializedName("menuName") val menuName: String? = null,
        @SerializedName("menuTotalPrice") val menuTotalPrice: Double? = null,
        @SerializedName("menuNote") val menuNote: String? = null,
        @SerializedName("menuPrice") val menuPrice: Double? = null,
        @SerializedName("sumMenuPrice") val sumMenuPrice: Double? = null,
        @SerializedName("itemsTotalPrice") val itemsTotalPrice: Double? = null,
        @SerializedName("modifierGroup") val modifierGroup: List<ModifierGroupEntity>? = null
)
