/*
 * Gson response model that carries a menus list alongside whatever ApiResponse2 provides. A
 * missing menus key leaves the list null.
 */
package app.landing.model

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class LandingListMenuModifierEntity : ApiResponse2() {
    @SerializedName("menus")
    val menus: List<LandingMenuModifierEntity>? = null

    /**
     * Only menus is compared, element by element, so no inherited state affects equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingListMenuModifierEntity) return false

        if (menus != other.menus) return false

        return true
    }

    override fun hashCode(): Int = menus?.hashCode() ?: 0

    override fun toString(): String {
        return "LandingListMenuModifierEntity(menus=$menus)"
    }
}
