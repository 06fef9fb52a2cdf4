/*
 * Gson model carrying the basket identifier read from the basketId JSON field.
 */
package promotion.model

import com.google.gson.annotations.SerializedName

data class BasketPromotionEntity(
    @SerializedName("basketId")
    val basketId: String? = ""
)
