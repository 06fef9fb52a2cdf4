/*
 * Gson-mapped form of the menu id and index pair, with both fields left null when the JSON lacks
 * them.
 */
package app.basket3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class BasketConfirmOutOfMenuItemEntity(
        @SerializedName("menuId")
        var menuId: String? = null,
        @SerializedName("menuIndex")
        var menuIndex: Int? = null
) : BaseEntity()
