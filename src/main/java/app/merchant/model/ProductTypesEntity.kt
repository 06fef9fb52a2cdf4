package app.merchant.model

import json.SerializedName2

/**
 * Both keys are fixed by annotation, and either value may be null.
 */
data class ProductTypesEntity(
        @SerializedName2("productTypeId")
        val productTypeId: Int? = null,
        @SerializedName2("productTypeName")
        val productTypeName: String? = null)
