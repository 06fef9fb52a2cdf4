/*
 * Declares five plain constants with no attached values or annotations.
 */
package app.common.enums

enum class LinkType {
    DEEPLINK,
    WEBVIEW,
    EXTERNAL,
    INBOX_WEBVIEW,
    INBOX_DEEPLINK
}
