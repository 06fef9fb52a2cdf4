/*
 * Four link kinds. Its web constant is WEB_VIEW, not WEBVIEW.
 */
package th.co.selrira.features.landing.enum_

enum class MainLandingLinkType {
    WEB_VIEW,
    PAGE,
    SHOP_PAGE,
    FOOD_PLAYLIST
}
