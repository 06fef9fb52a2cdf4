/*
 * Gson model carrying whether a promo code passed validation, read from isValid.
 */
package promotion.model

import com.google.gson.annotations.SerializedName

data class PromoCodeValidationEntity(
    @SerializedName("isValid")
    val isValid: Boolean? = false
)
