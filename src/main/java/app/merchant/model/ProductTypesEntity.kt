/*
 * Binds the product type id and name from same-named JSON keys through Gson.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

data class ProductTypesEntity(
        @SerializedName("productTypeId")
        val productTypeId: Int? = null,
        @SerializedName("productTypeName")
        val productTypeName: String? = null)
