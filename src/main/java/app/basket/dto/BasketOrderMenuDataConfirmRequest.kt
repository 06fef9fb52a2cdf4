/*
 * One ordered menu line in the confirmation payload, nested in BasketConfirmRequest.items and
 * carrying its own modifier groups.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * menuPrice and menuTotalPrice are stored separately, and modifierGroup is nullable, so a line can
 * carry no group list at all.
 */
data class BasketOrderMenuDataConfirmRequest(
        @SerializedName("menuId") val menuId: String,
        @SerializedName("menuName") val menuName: String,
        @SerializedName("menuNote") val menuNote: String?,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("menuPrice") val menuPrice: Double,
        @SerializedName("menuTotalPrice") val menuTotalPrice: Double,
        @SerializedName("menuIndex") val menuIndex: Int,
        @SerializedName("modifierGroup") val modifierGroup: ArrayList<BasketConfirmMenuModifierRequest>?
)
