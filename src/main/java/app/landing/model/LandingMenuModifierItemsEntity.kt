/*
 * Gson model of one modifier item holding an id, name, price and offline flag. Each is nullable
 * and is read from its SerializedName key. equals and hashCode use all four properties in the same
 * order, so equal items always hash alike.
 */
package app.landing.model

import com.google.gson.annotations.SerializedName

class LandingMenuModifierItemsEntity {
    @SerializedName("menuModifierItemId")
    val menuModifierItemId: Long? = null

    @SerializedName("menuModifierItemName")
    val menuModifierItemName: String? = null

    @SerializedName("menuModifierItemPrice")
    val menuModifierItemPrice: Double? = null

    @SerializedName("isOffline")
    val isOffline: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingMenuModifierItemsEntity) return false

        if (menuModifierItemId != other.menuModifierItemId) return false
        if (menuModifierItemName != other.menuModifierItemName) return false
        if (menuModifierItemPrice != other.menuModifierItemPrice) return false
        if (isOffline != other.isOffline) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, counting nulls as 0. For example, id 2 with the rest
     * null gives 2 × 31³ = 59582.
     */
    override fun hashCode(): Int {
        var result = menuModifierItemId?.hashCode() ?: 0
        result = 31 * result + (menuModifierItemName?.hashCode() ?: 0)
        result = 31 * result + (menuModifierItemPrice?.hashCode() ?: 0)
        result = 31 * result + (isOffline?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandingMenuModifierItemsEntity(menuModifierItemId=$menuModifierItemId, menuModifierItemName=$menuModifierItemName, menuModifierItemPrice=$menuModifierItemPrice, isOffline=$isOffline)"
    }
}
