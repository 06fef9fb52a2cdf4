/*
 * Carries a business type's id and name as read from JSON by Gson; either may be null.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

data class MerchantBusinessTypeEntity(
    @SerializedName("merchantBusinessTypeId")
    val merchantBusinessTypeId: String? = null,

    @SerializedName("merchantBusinessTypeName")
    val merchantBusinessTypeName: String? = null
)
