package app.landing.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null. Each JSON key comes from its SerializedName
 * value, so renaming a property does not change the key.
 */
class LandingMenuModifierEntity {
    @SerializedName("menuId")
    val menuId: Long? = null

    @SerializedName("menuName")
    val menuName: String? = null

    @SerializedName("menuModifierGroups")
    val menuModifierGroups: List<LandingMenuModifierGroupEntity>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingMenuModifierEntity) return false

        if (menuId != other.menuId) return false
        if (menuName != other.menuName) return false
        if (menuModifierGroups != other.menuModifierGroups) return false

        return true
    }

    /**
     * Fields are folded with factor 31 in declaration order, and null adds 0. Example: all three
     * null gives 0, in line with equals over the same fields.
     */
    override fun hashCode(): Int {
        var result = menuId?.hashCode() ?: 0
        result = 31 * result + (menuName?.hashCode() ?: 0)
        result = 31 * result + (menuModifierGroups?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandingMenuModifierEntity(menuId=$menuId, menuName=$menuName, menuModifierGroups=$menuModifierGroups)"
    }
}
