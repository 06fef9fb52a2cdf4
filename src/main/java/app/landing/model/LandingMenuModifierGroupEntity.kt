/*
 * Gson model of one menu modifier group: its id, name, min and max values, three flags and the
 * items it offers. Gson fills each read-only property through its SerializedName key, and a key
 * missing from the JSON leaves that property null. equals, hashCode and toString all use the eight
 * properties. Because the nested item list is compared element by element, two groups are equal
 * only when their whole item lists match.
 */
package app.landing.model

import com.google.gson.annotations.SerializedName

class LandingMenuModifierGroupEntity {
    @SerializedName("menuModifierGroupId")
    val menuModifierGroupId: Long? = null

    @SerializedName("menuModifierGroupName")
    val menuModifierGroupName: String? = null

    @SerializedName("menuModifierGroupMin")
    val menuModifierGroupMin: Int? = null

    @SerializedName("menuModifierGroupMax")
    val menuModifierGroupMax: Int? = null

    @SerializedName("isRequired")
    val isRequired: Boolean? = null

    @SerializedName("isSelectOne")
    val isSelectOne: Boolean? = null

    @SerializedName("isOffline")
    val isOffline: Boolean? = null

    @SerializedName("menuModifierItems")
    val menuModifierItems: List<LandingMenuModifierItemsEntity>? = null

    /**
     * Fields are checked in declaration order, and the first mismatch returns false. A null
     * matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingMenuModifierGroupEntity) return false

        if (menuModifierGroupId != other.menuModifierGroupId) return false
        if (menuModifierGroupName != other.menuModifierGroupName) return false
        if (menuModifierGroupMin != other.menuModifierGroupMin) return false
        if (menuModifierGroupMax != other.menuModifierGroupMax) return false
        if (isRequired != other.isRequired) return false
        if (isSelectOne != other.isSelectOne) return false
        if (isOffline != other.isOffline) return false
        if (menuModifierItems != other.menuModifierItems) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, counting each null as 0. For example, all properties
     * null gives 0, while only an empty menuModifierItems gives 1, because an empty list hashes to
     * 1.
     */
    override fun hashCode(): Int {
        var result = menuModifierGroupId?.hashCode() ?: 0
        result = 31 * result + (menuModifierGroupName?.hashCode() ?: 0)
        result = 31 * result + (menuModifierGroupMin?.hashCode() ?: 0)
        result = 31 * result + (menuModifierGroupMax?.hashCode() ?: 0)
        result = 31 * result + (isRequired?.hashCode() ?: 0)
        result = 31 * result + (isSelectOne?.hashCode() ?: 0)
        result = 31 * result + (isOffline?.hashCode() ?: 0)
        result = 31 * result + (menuModifierItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandingMenuModifierGroupEntity(menuModifierGroupId=$menuModifierGroupId, menuModifierGroupName=$menuModifierGroupName, menuModifierGroupMin=$menuModifierGroupMin, menuModifierGroupMax=$menuModifierGroupMax, isRequired=$isRequired, isSelectOne=$isSelectOne, isOffline=$isOffline, menuModifierItems=$menuModifierItems)"
    }
}
