/*
 * Model pair of a merchant business type id and name, both optional.
 */
package app.merchant.model

data class MerchantBusinessType(
    val merchantBusinessTypeId: String? = null,
    val merchantBusinessTypeName: String? = null
)
