/*
 * Pairs a sharing URL with the content shared alongside it.
 */
package app.merchant.model2

data class SharingShop(
    var sharingUrl: String? = null,
    var sharingContent: String? = null
)
