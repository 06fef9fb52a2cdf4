package app.consent.model2

/**
 * Kinds of link targets, each with its numeric value.
 */
enum class DeeplinkType(val value: Int) {
    /**
     * value equals ordinal, 0 to 5, and UNKNOWN holds 0.
     */
    UNKNOWN(0),

    DEEPLINK(1),

    WEBVIEW(2),

    EXTERNAL(3),

    INBOX_WEBVIEW(4),

    INBOX_DEEPLINK(5)
}
