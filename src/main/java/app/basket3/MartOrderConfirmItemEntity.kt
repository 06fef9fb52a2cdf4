/*
 * Gson-mapped product id, which is null when the JSON omits it.
 */
package app.basket3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class MartOrderConfirmItemEntity(
    @SerializedName("productId") val productId: Int? = null
) : BaseEntity()
