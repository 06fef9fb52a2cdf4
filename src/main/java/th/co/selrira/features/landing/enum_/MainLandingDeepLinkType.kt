/*
 * Three deep-link kinds as plain constants with no fields.
 */
package th.co.selrira.features.landing.enum_

enum class MainLandingDeepLinkType {
    DEEPLINK,
    EXTERNAL,
    WEBVIEW
}
