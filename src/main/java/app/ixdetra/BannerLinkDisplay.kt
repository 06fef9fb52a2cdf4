/*
 * Non-null banner id and deeplink pair produced by BannerLinkDisplayMapper for display.
 */
package app.ixdetra

data class BannerLinkDisplay(
    val bannerId: String,
    val deeplinkUrl: String
)
