/*
 * Holds optional sharing content and URL, both defaulting to null.
 */
package app.merchant.model

data class SharingShop(
        val sharingContent: String? = null,
        val sharingUrl: String? = null)
