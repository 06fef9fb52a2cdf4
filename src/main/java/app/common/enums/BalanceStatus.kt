/*
 * Maps each of three constants to a lowercase string, with hyphens standing in for underscores.
 */
package app.common.enums

enum class BalanceStatus(val value: String) {
    AVAILABLE("available"),
    UNAVAILABLE("unavailable"),
    INSUFFICIENT_BALANCE("insufficient-balance")
}
