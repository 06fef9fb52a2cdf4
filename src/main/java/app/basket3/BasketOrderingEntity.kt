/*
 * Gson-mapped holder for one basket id, which is null until set and can be reassigned.
 */
package app.basket3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class BasketOrderingEntity(
    @SerializedName("basketId") var basketId: String? = null
) : BaseEntity()
