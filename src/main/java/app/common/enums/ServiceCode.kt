/*
 * Maps two constants to string codes, each formed as WS_ followed by the constant name.
 */
package app.common.enums

enum class ServiceCode(val value: String) {
    FOOD("WS_FOOD"),
    MART("WS_MART")
}
