package app.basket3

import com.google.gson.annotations.SerializedName

/**
 * Mirrors ModifierGroupDisplay, but uses SerializedName keys and entity sub-items; both fields may be null.
 */
data class ModifierGroupEntity(

    @SerializedName("groupId")
    val groupId: String? = null,

    @SerializedName("subItems")
    val subItems: List<ModifierSubItemEntity>? = null
)
