/*
 * Nullable banner id and deeplink pair passed between the entity and display mappers.
 */
package app.ixdetra

data class BannerLink(
    val bannerId: String? = "",
    val deeplinkUrl: String? = ""
)
