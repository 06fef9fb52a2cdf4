/*
 * Holds an optional product type id and name, both defaulting to null.
 */
package app.merchant.model

data class ProductTypes(
        val productTypeId: Int? = null,
        val productTypeName: String? = null)
