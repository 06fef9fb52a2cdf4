/*
 * Gson writes and reads the two fields under the JSON keys shopId and menuIds.
 */
package app.menu3

import com.google.gson.annotations.SerializedName

data class MenuModifierRequest(
    @field:SerializedName("shopId")
    val shopId: Long,

    @field:SerializedName("menuIds")
    val menuIds: List<Long>,
)
