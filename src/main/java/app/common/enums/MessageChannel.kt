/*
 * Maps three constants to lowercase strings; IN_APP becomes the hyphenated form in-app.
 */
package app.common.enums

enum class MessageChannel(val value: String) {
    IN_APP("in-app"),
    DEEPLINK("deeplink"),
    NOTIFICATION("notification")
}
