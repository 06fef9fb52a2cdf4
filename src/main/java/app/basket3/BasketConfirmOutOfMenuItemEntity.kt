package app.basket3

import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * Both fields are mutable and nullable, and default to null when the key is absent.
 */
data class BasketConfirmOutOfMenuItemEntity(
        @SerializedName2("menuId")
        var menuId: String? = null,
        @SerializedName2("menuIndex")
        var menuIndex: Int? = null
) : BaseEntity()
